/*
 * Rewrites one PDF into a destination file using writer settings built from the given password,
 * and returns Success or an Error instead of throwing. The source stream comes from AppUtils and
 * is closed by use. A failed write removes the partial destination before the exception reaches
 * the outer catch.
 */
package app.pdf.export

import android.content.Context
import app.util.AppUtils
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import java.io.File
import java.io.FileInputStream
import java.util.UUID

suspend fun copyPdfFile(
    context: Context,
    sourceFile: File,
    destFile: File,
    password: String
): ExportResult {
    return try {

            // A null stream from openFileStream fails the !! check and ends in the outer catch as
            // an Error.
            val inputStream: FileInputStream =
                    AppUtils.openFileStream(context, sourceFile)!!
            inputStream.use { fis ->

                // Rewrites the source PDF with a user and an owner password
                val writer = PdfWriter(destFile.absolutePath, WriterProperties().apply {
                        // The second byte array is a fresh random UUID, so it differs on every
                        // call.
                        a(
                            password.toByteArray(charset = Charsets.UTF_8),
                            UUID.randomUUID().toString().toByteArray(charset = Charsets.UTF_8)
                        )
                    }
                )
                try {
                    val reader = PdfReader(fis)
                    reader.a = true
                    // Closing a document opened with both a reader and a writer is what writes the
                    // rewritten PDF to destFile.
                    PdfDocument(reader, writer).close()
                } catch (e: Exception) {
                    // runCatching stops a failing close from replacing the original exception,
                    // which is rethrown once the partial file is deleted.
                    runCatching { writer.close() }
                    destFile.delete()
                    throw e
                }
            }

        Success()

    } catch (e: Exception) {
        e.printStackTrace()
        Error("File copy failed: ${e.message}")
    }
}
