/*
 * Builds a PDF from the activity's pendingItems with PdfPageInsertTask and offers it through the
 * system share chooser. share() suspends while the task runs on the IO dispatcher, then returns to
 * the caller's context to start the chooser.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.model.AeroDocument
import app.pdf.export.PdfPageInsertTask
import app.pdf.export.SuccessResult
import app.pdf.export.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.share.SharingActivity
import java.io.File

class SharePdfAction(private val document: AeroDocument, private val activity: SharingActivity) {

    suspend fun share() {
        // Output goes to Temp/<title>.pdf under the app's external files dir, and the parent
        // folders are created first.
        val outflePdf = File("${activity.getExternalFilesDir(null)}/Temp/${document.title}.pdf").also { it.parentFile?.mkdirs() }

        val pdfState = withContext(Dispatchers.IO) {
            PdfPageInsertTask(activity, outflePdf, activity.pendingItems)
        }
        when(pdfState) {
            is SuccessResult -> {
                val uPdf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(activity.applicationContext,
                        activity.getString(R.string.authority), outflePdf)
                } else  Uri.fromFile(outflePdf)

                val sender = Intent(Intent.ACTION_SEND)
                sender.type = "application/pdf"
                sender.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sender.putExtra(Intent.EXTRA_STREAM, uPdf)
                activity.startActivity(
                    Intent.createChooser(sender, activity.getString(R.string.share_pdf)))
            }
            is ErrorResult -> {
                // On failure the message is only printed, and no chooser opens.
                val error = pdfState.errorMessage
                println(error)
            }
        }
    }
}
