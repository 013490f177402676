/*
 * Successful export outcome; every export function uses the default message.
 */
package app.pdf.export

data class Success(val message: String = "File copied successfully") : ExportResult()
