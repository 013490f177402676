/*
 * Merges the activity's current pages into Temp/<title>.pdf on the IO dispatcher. On success it
 * passes that file and an Edit/<title>.pdf target path to openShare.
 */
package app.document.actions

import app.model.DocumentEntity
import app.pdf.export.ErrorResult
import app.pdf.export.SuccessResult
import app.pdf.export.mergePdfTask
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File

suspend fun editPdfCoroutine(document: DocumentEntity, activity: DocumentActivity) {
    // Creates the Temp folder if it is missing, so the merge has somewhere to write.
    val tempPdf = File("${activity.getExternalFilesDir(null)}/Temp/${document.title}.pdf").also { it.parentFile?.mkdirs() }
    val pages = activity.pages
    when (
        val result =
            withContext(Dispatchers.IO) {
                // The text argument is empty here, while sharePdfWithTextCoroutine passes its
                // caller's text in this slot.
                mergePdfTask(tempPdf, "", activity, pages)
            }
    ) {
        is SuccessResult -> {
            val editPdfPath = "${activity.getExternalFilesDir(null)}/Edit/${document.title}.pdf"
            activity.openShare(tempPdf.absolutePath, editPdfPath)
        }
        is ErrorResult -> {
            // On failure the error is printed and shown to the user, and the editor is not opened.
            println(result.errorMessage)
            // The toast is posted to the UI thread.
            activity.runOnUiThread {
                Toast.makeText(activity, "${result.errorMessage}", Toast.LENGTH_LONG).show()
            }
        }
    }
}
