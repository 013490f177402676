/*
 * Closed result type: each export function shown returns either Success or Error.
 */
package app.pdf.export

sealed class ExportResult
