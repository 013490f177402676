package app.imagecache

import android.content.Context
import app.model.AeroDocument
import app.model.Page
import app.pdf.export.Success
import app.pdf.export.mergePdfFiles
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Builds a PDF of an image document's pages in the cache (share/{title}.pdf) and gives its path,
 * or null when the PDF could not be written.
 */
class ImagesToPdfJob(
    private val context: Context,
    private val document: AeroDocument,
    private val pages: List<*>
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? = generatePdfFromImages(context, document, pages)

    companion object {
        suspend fun generatePdfFromImages(context: Context, document: AeroDocument, pages: List<*>): String? {
            val folder = File(context.cacheDir, "share")
            folder.mkdirs()
            val file = File(folder, "${document.title ?: document.docId}.pdf")
            val result = mergePdfFiles(file, "", context, pages.filterIsInstance<Page>())
            return if (result is Success) file.absolutePath else null
        }
    }
}
