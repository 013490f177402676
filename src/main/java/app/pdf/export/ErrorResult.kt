/*
 * Failed export outcome carrying a readable message built by each export function.
 */
package app.pdf.export

data class Error(val errorMessage: String) : ExportResult()
