/*
 * Builds one PDF from the image paths that AppUtils.resolveImagePath finds for each page, adding
 * them through AppUtils.addImagePage in list order. The writer comes from AppUtils.createPdfWriter
 * with the password. Document info is set before any page is added.
 */
package app.pdf.export

import android.content.Context
import app.model.Page
import app.util.AppUtils
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.layout.Document
import java.io.File

suspend fun mergePdfFiles(
    destinationFile: File,
    password: String,
    context: Context,
    selectedPages: List<Page>
): ExportResult {
    return try {
        val writer = AppUtils.createPdfWriter(destinationFile, password)
        val pdfDoc = PdfDocument(writer)
        AppUtils.setDocumentInfo(pdfDoc, context, destinationFile.name)

        Document(pdfDoc, pdfDoc.defaultPageSize).use { doc ->
            doc.r0()

            // Pages with no filePath, or whose image path does not resolve, are skipped without
            // error, so the output can have fewer pages than the list.
            for (page in selectedPages) {
                val filePath = page.filePath
                if (filePath != null) {
                    val imagePath = AppUtils.resolveImagePath(context, filePath, page.pageNo)
                    if (imagePath != null) {
                        AppUtils.addImagePage(pdfDoc, doc, imagePath)
                    }
                }
            }
        }

        Success()
    } catch (e: Exception) {
        e.printStackTrace()
        Error("File copy failed: ${e.message}")
    }
}
