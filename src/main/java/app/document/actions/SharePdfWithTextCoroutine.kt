/*
 * Merges the activity's pages into Temp/<title>.pdf on the IO dispatcher and passes text to
 * mergePdfTask; ActionClickListener supplies the entered password here. On success the PDF is
 * shared; on failure the error is printed and shown as a toast.
 */
package app.document.actions

import app.model.DocumentEntity
import app.pdf.export.ErrorResult
import app.pdf.export.SuccessResult
import app.pdf.export.mergePdfTask
import android.widget.Toast
import utils.AeroUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File

suspend fun sharePdfWithTextCoroutine(document: DocumentEntity, activity: DocumentActivity, text: String) {
    val tempPdf = File("${activity.getExternalFilesDir(null)}/Temp/${document.title}.pdf").also { it.parentFile?.mkdirs() }
    val pages = activity.pages
    when (
        val result =
            withContext(Dispatchers.IO) {
                // This is the only merge coroutine here that passes caller-supplied text instead
                // of an empty string.
                mergePdfTask(tempPdf, text, activity, pages)
            }
    ) {
        is SuccessResult -> {
            AeroUtils.sharePdf(activity, activity.getFileUri(tempPdf))
        }
        is ErrorResult -> {
            println(result.errorMessage)
            Toast.makeText(activity, "${result.errorMessage}", Toast.LENGTH_LONG).show()
        }
    }
}
