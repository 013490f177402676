/*
 * Copies the selected pages of one source PDF, in list order, into a new destination PDF. The
 * source is always the first list entry's file, whether or not that entry is selected, and the
 * number passed for each page is its position plus one. Each copied page is announced through an
 * InsertPdfPage document event.
 */
package app.pdf.export

import android.content.Context
import app.model.FileWithPosition
import app.util.AppUtils
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import java.io.File

suspend fun insertPdfPages(
    selectedPages: List<FileWithPosition>,
    destinationFile: File,
    context: Context
): ExportResult {
    return try {

        // An empty list throws here and comes back as an Error.
        val reader = PdfReader(selectedPages[0].file)
        reader.a = true
        val sourcePdfDoc = PdfDocument(reader)

        val targetDoc: PdfDocument
        try {
            val writer = PdfWriter(destinationFile)
            targetDoc = PdfDocument(writer)
            AppUtils.setDocumentInfo(targetDoc, context, destinationFile.name)

            Document(targetDoc, PageSize.e).use {
                selectedPages.filter { it.selected }.forEach { page ->
                    val srcPage = sourcePdfDoc.K(page.position + 1)
                    // copyTo copies the page object into targetDoc so it can be added there.
                    val copiedPage = srcPage.copyTo(targetDoc)
                    with(targetDoc) {
                        k()
                        d(copiedPage)
                        dispatchEvent(PdfDocumentEvent("InsertPdfPage",copiedPage))
                    }
                }
            }
        } catch (e: Exception) {
            // On failure, the source document is closed before the exception goes on to the outer
            // catch.
            sourcePdfDoc.close()
            throw e
        }

        sourcePdfDoc.close()
        targetDoc.close()

        Success()
    } catch (e: Exception) {
        e.printStackTrace()
        Error("File copy failed: ${e.message}")
    }
}
