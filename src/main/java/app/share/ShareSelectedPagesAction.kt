/*
 * Shares the selected entries of the activity's pendingItems as images through one
 * ACTION_SEND_MULTIPLE chooser. For non-PDF documents the page files themselves are shared, except
 * files inside the protected folders, which CompressBitmapJob first turns into a separate file.
 * For PDF documents, each selected page is rendered to an image by PdfPageRenderJob. Pages are
 * processed one after another, and each job suspends on the IO dispatcher.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.imagecache.CompressBitmapJob
import app.imagecache.PdfPageRenderJob
import app.model.AeroDocument
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.share.SharingActivity

class ShareSelectedPagesAction(private val document: AeroDocument, private val activity: SharingActivity) {

    suspend fun share() {
        if (document.contentType != "pdf") {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.image_share_text))
            shareIntent.type = "image/*"

            val bmUris = ArrayList<Uri>()

            for (page in activity.pendingItems) {
                val bitmapFile = page.file
                // Pages that are unselected or have no file are skipped.
                if (page.selected && bitmapFile != null) {
                    if (bitmapFile.absolutePath.contains("/.Secure Vault")
                        || bitmapFile.absolutePath.contains("/.AD1")) {
                        val applicationContext = activity.applicationContext
                        // The share copy is named from docId and page position through
                        // createFileName.
                        val bitmap = withContext(Dispatchers.IO,
                            CompressBitmapJob(applicationContext, app.parcel.FileUtils.createFileName(document.docId, page.position, "share", "_", ".jpg"),
                                bitmapFile, null) as suspend CoroutineScope.() -> File?
                        )
                        // A null result drops that page from the share without stopping the loop.
                        if (bitmap != null) bmUris.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(activity,
                                activity.getString(R.string.authority), bitmap) } else Uri.fromFile(bitmap))
                    } else {
                        bmUris.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(activity,
                                activity.getString(R.string.authority), bitmapFile)
                        } else Uri.fromFile(bitmapFile))
                    }
                }
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, bmUris)
            // Assigning flags replaces any earlier flags with just the read grant for the listed
            // Uris.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_image_text)))
            // Returning here keeps the PDF branch below from running for image documents.
            return
        }

        val pdfUris = ArrayList<Uri>()

        for (page in activity.pendingItems) {
            // Only selection is checked here; page.file goes to the render job as is, together
            // with page.position.
            if (page.selected) {
                val rendering = withContext(Dispatchers.IO) {
                    PdfPageRenderJob(activity, app.parcel.FileUtils.createFileName(document.docId, page.position, "share", "_", ".jpg"),
                        page.file, page.position) }
                // For example, selecting positions 0 and 2 of a PDF yields two rendered files and
                // two Uris, in that order.
                pdfUris.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(activity,
                        activity.getString(R.string.authority), rendering)
                } else  {
                    Uri.fromFile(rendering) })
            }
        }

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.image_share_text))
        shareIntent.type = "image/*"
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfUris)
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // With no page selected the chooser still opens, with an empty stream list.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_image_text)))
    }
}
