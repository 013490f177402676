/*
 * Resolves the document's thumbFile under the external files directory and copies it into the
 * external cache under the same name, passing text to pdfFileCopier. On success the cached copy is
 * shared.
 */
package app.document.actions

import app.model.DocumentEntity
import app.parcel.FileUtils
import app.pdf.export.ErrorResult
import app.pdf.export.SuccessResult
import app.pdf.export.pdfFileCopier
import utils.AeroUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File

suspend fun shareThumbnailCoroutine(document: DocumentEntity, activity: DocumentActivity, text: String) {
    val thumbPdf = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), document.thumbFile))
    // Writing the copy to the cache leaves the stored thumbFile untouched.
    val outputPdf = File(activity.externalCacheDir, thumbPdf.name)
    when (
        val result =
            withContext(Dispatchers.IO) {
                pdfFileCopier(activity, thumbPdf, outputPdf, text)
            }
    ) {
        is SuccessResult -> {
            AeroUtils.sharePdf(activity, activity.getFileUri(outputPdf))
        }
        is ErrorResult -> {
            // A failure is only printed; the user sees no toast.
            println(result.errorMessage)
        }
    }
}
