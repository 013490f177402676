/*
 * Writes an image page for each selected entry, in list order, into a new PDF whose writer gets no
 * password. Each entry's file path is made relative to the external files folder before
 * AppUtils.resolveImagePath rebuilds the image location.
 */
package app.pdf.export

import android.content.Context
import app.model.FileWithPosition
import app.util.AppUtils
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import java.io.File

suspend fun exportSelectedPages(
    destinationFile: File,
    context: Context,
    selectedPages: List<FileWithPosition>
): ExportResult {
    return try {
        val writer = PdfWriter(destinationFile)
        val pdfDoc = PdfDocument(writer)
        AppUtils.setDocumentInfo(pdfDoc, context, destinationFile.name)

        Document(pdfDoc, pdfDoc.defaultPageSize).use { doc ->
            doc.r0()

            // Unselected entries are dropped, and an exception on any page stops the export and is
            // returned as an Error.
            selectedPages
                .filter { it.selected }
                .forEach { pageMeta ->
                    // The page's file is the external files folder plus the page's path;
                    // resolveImagePath puts that folder in front itself.
                    val path = pageMeta.file.absolutePath.removePrefix(context.getExternalFilesDir(null).toString())
                    // The position fills the argument slot where mergePdfFiles passes page.pageNo.
                    val pos = pageMeta.position
                    val resolvedPath = AppUtils.resolveImagePath(context, path, pos)
                    AppUtils.addImagePage(pdfDoc, doc, resolvedPath)
                }
        }

        Success()
    } catch (e: Exception) {
        e.printStackTrace()
        Error("File copy failed: ${e.message}")
    }
}
