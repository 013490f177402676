/*
 * Collects content URIs for a document's pages, hands them to activity.shareImages and then closes
 * the share dialog. For "images" documents each page file is used, with a decrypted copy for pages
 * under the vault folders. For "pdf" documents each thumbnail is rendered to a JPEG on the IO
 * dispatcher and that image is shared. Any other content type shares nothing, but the dialog is
 * still closed.
 */
package app.document.actions

import android.net.Uri
import app.imagecache.compressBitmapJob
import app.imagecache.PdfPageRenderJob
import app.model.DocumentEntity
import app.parcel.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File

suspend fun shareFilesCoroutine(document: DocumentEntity, activity: DocumentActivity) {
    if (document.contentType == "images") {
        val uriArrayList = ArrayList<Uri>()
        // URIs are added in the order of activity.pages, so the shared list keeps that page order.
        for (page in activity.pages) {
            val file = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), page.filePath))
            val filePath = page.filePath
            // Pages with no path, or outside the /.Secure Vault and /.AD1 folders, are shared as
            // they are. Other pages are shared as the decrypted copy compressBitmapJob returns.
            if (filePath == null || (
                        !filePath.contains("/.Secure Vault") &&
                                !filePath.contains("/.AD1")
                        )
            ) {
                uriArrayList.add(activity.getFileUri(file))
            } else {
                val decrypted = withContext(Dispatchers.IO) {
                    // The copy's name comes from the document id and page number, so each page
                    // gets its own share file.
                    compressBitmapJob(
                        activity.applicationContext,
                        FileUtils.createFileName(document.docId, page.pageNo, "share", "_", ".jpg"),
                        file
                    )
                } as File
                uriArrayList.add(activity.getFileUri(decrypted))
            }
        }
        activity.shareImages(uriArrayList)
    } else if (document.contentType == "pdf") {
        val uriArrayList2 = ArrayList<Uri>()
        for (positionWithFile in activity.thumbnails) {
            val file2 = positionWithFile.file
            withContext(Dispatchers.IO) {
                // Each thumbnail is rendered at its own position, and the returned file becomes
                // this inside run.
                PdfPageRenderJob(
                    activity,
                    FileUtils.createFileName(document.docId, positionWithFile.position, "share", "_", ".jpg"),
                    file2,
                    positionWithFile.position
                )
            }.run {
                uriArrayList2.add(activity.getFileUri(this))
            }

        }
        activity.shareImages(uriArrayList2)
    }
    // This runs for every content type, including those that shared nothing.
    if (activity.shareDialog != null) activity.shareDialog!!.dismiss()
}
