package app.imagecache

import android.content.Context
import android.net.Uri
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import java.io.File
import kotlinx.coroutines.CoroutineScope

// An imported PDF copied into its document folder, as blocks run on the IO dispatcher.

/** Into the hidden category (1): an encrypted copy of the picked file ([copyUriToFileCoroutine]). */
class PdfCopyToCacheJob(
    private val context: Context,
    private val uri: Uri,
    private val targetFile: File,
    private val contentType: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = copyUriToFileCoroutine(context, uri, targetFile)
}

/** Into any other category: the picked PDF read and written out again (saved compressed); false if it can't be read. */
class PdfCompressJob(
    private val context: Context,
    private val uri: Uri,
    private val targetFile: File,
    private val contentType: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val input = context.contentResolver.openInputStream(uri) ?: return false
        input.use {
            val writer = PdfWriter(targetFile)
            try {
                PdfDocument(PdfReader(it), writer).close()
            } catch (e: Exception) {
                writer.close()
                return false
            }
        }
        return true
    }
}
