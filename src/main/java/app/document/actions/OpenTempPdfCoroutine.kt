/*
 * Merges the activity's current pages into a temporary PDF named after the document title, on the
 * IO dispatcher. On success it shares the file through AeroUtils.sharePdf using a URI from the
 * activity.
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

suspend fun openTempPdfCoroutine(document: DocumentEntity, activity: DocumentActivity) {
    // This is the same Temp/<title>.pdf path that editPdfCoroutine and sharePdfWithTextCoroutine
    // write.
    val tempPdf = File("${activity.getExternalFilesDir(null)}/Temp/${document.title}.pdf").also { it.parentFile?.mkdirs() }
    val pages = activity.pages
    when (
        val result =
            withContext(Dispatchers.IO) {
                mergePdfTask(tempPdf, "", activity, pages)
            }
    ) {
        is SuccessResult -> {
            AeroUtils.sharePdf(activity, activity.getFileUri(tempPdf))
        }
        is ErrorResult -> {
            // A failed merge is printed to stdout and shown to the user. Nothing is shared.
            println(result.errorMessage)
            // The toast runs after withContext has returned to the caller's dispatcher.
            Toast.makeText(activity, "${result.errorMessage}", Toast.LENGTH_LONG).show()
        }
    }
}
