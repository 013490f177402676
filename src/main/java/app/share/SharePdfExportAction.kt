/*
 * Writes pendingItems to a PDF with PdfSelectionExportTask, then shares the result with any app
 * that accepts application/pdf. The task runs on the IO dispatcher, and the chooser is started
 * back in the caller's coroutine context.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.model.AeroDocument
import app.pdf.export.PdfSelectionExportTask
import app.pdf.export.SuccessResult
import app.pdf.export.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.share.SharingActivity
import java.io.File

class SharePdfExportAction(private val document: AeroDocument, private val activity: SharingActivity) {

    suspend fun share() {
        // The name comes from the document title, so two exports with the same title use the same
        // path.
        val outflePdf = File("${activity.getExternalFilesDir(null)}/Temp/${document.title}.pdf").also { it.parentFile?.mkdirs() }

        val pdfState = withContext(Dispatchers.IO) {
            PdfSelectionExportTask(activity, outflePdf, activity.pendingItems)
        }
        when(pdfState) {
            is SuccessResult -> {
                // Before API 24 a plain file Uri is shared; from API 24 on, the file is wrapped
                // using the FileProvider authority from resources.
                val uPdf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(activity.applicationContext,
                        activity.getString(R.string.authority), outflePdf)
                } else  Uri.fromFile(outflePdf)

                val sender = Intent(Intent.ACTION_SEND)
                sender.type = "application/pdf"
                // The read grant lets the chosen app open the content Uri.
                sender.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sender.putExtra(Intent.EXTRA_STREAM, uPdf)
                activity.startActivity(
                    Intent.createChooser(sender, activity.getString(R.string.share_pdf)))
            }
            is ErrorResult -> {
                val error = pdfState.errorMessage
                println(error)
            }
        }
    }
}
