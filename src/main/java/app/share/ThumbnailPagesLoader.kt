/*
 * Appends one pendingItems entry per page of the document's thumbFile PDF, then submits them to
 * selectiveShareAdapter. Files in protected folders first pass through ThumbnailCacheWriter on the
 * IO dispatcher, and PdfRenderer opens the resulting file only to count its pages.
 */
package app.share

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.imagecache.ThumbnailCacheWriter
import app.model.AeroDocument
import app.model.FileWithPosition
import app.parcel.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.share.SharingActivity
import java.io.File
import java.io.IOException

class ThumbnailPagesLoader(private val activity: SharingActivity, private val document: AeroDocument) {

    suspend fun load() {
        val docPath = FileUtils.resolvePath(activity.getExternalFilesDir(null), document.thumbFile)
        // Files inside the protected folders are handed to ThumbnailCacheWriter first
        var file: File? = if (docPath.contains("/.Secure Vault")
            || docPath.contains("/.AD1")) {
            withContext(Dispatchers.IO,
                ThumbnailCacheWriter(activity.applicationContext,
                    buildFileName(
                        document.docId,
                        "thumb", ".pdf"
                    ), File(docPath), null
                ) as suspend CoroutineScope.() -> File?
            )
        } else File(docPath)

        var fd: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        try {
            // A null file from the writer becomes an IOException, so it ends in the same toast as
            // an unreadable PDF.
            fd = ParcelFileDescriptor.open(file ?: throw IOException("File not available"), ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(fd)
            for (i in 0 until renderer.pageCount) {
                if (file != null) {
                    // Every entry points at the same file and only the position differs; a
                    // three-page PDF adds positions 0, 1 and 2, all unselected with rotation 0.
                    val page = FileWithPosition(file)
                    page.position = i
                    page.rotation = 0
                    page.selected = false
                    activity.pendingItems.add(page)
                }
            }
            // A copy is submitted so later changes to pendingItems leave the adapter's list
            // untouched.
            activity.selectiveShareAdapter.submitList(java.util.ArrayList(activity.pendingItems))
        } catch (pageError: IOException) {
            activity.showCustomToast(
                activity.binding.rootLayout,
                activity.getString(R.string.pdf_render_issue),
                activity.getString(R.string.file_not_found),
                R.drawable.ic_warning
            )
        } finally {
            // Closing the renderer also closes its descriptor, so fd is closed directly only when
            // the renderer was never created.
            if (renderer != null) renderer.close() else fd?.close()
        }
    }
}
