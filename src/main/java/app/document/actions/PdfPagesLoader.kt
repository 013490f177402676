package app.document.actions

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.animation.AlphaAnimation
import app.adapter.SequenceAdapter
import app.parcel.FileUtils
import app.model.AeroDocument
import app.model.FileWithPosition
import app.imagecache.ThumbnailCacheWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File
import java.io.IOException
import java.util.Locale

class PdfPagesLoader(
    private val activity: DocumentActivity,
    private val document: AeroDocument,
    private val adapter: SequenceAdapter
) {
    suspend fun run() {
        val filesDir = activity.getExternalFilesDir(null)
        val path = FileUtils.resolve(filesDir, document.thumbFile)
        var file: File
        // Paths inside these folders are first passed to ThumbnailCacheWriter on the IO
        // dispatcher, under docId + "thumb.pdf". The renderer then opens the file it returns.
        if (path.contains("/.Secure Vault") || path.contains("/.AD1")) {
            file =
                    withContext(Dispatchers.IO,
                        ThumbnailCacheWriter(
                                        activity.getApplicationContext(),
                                        document.docId.toString() + "thumb" + ".pdf",
                                        File(path), null
                                )
                                as suspend CoroutineScope.() -> File)
        } else {
            file = File(path)
        }
        try {
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY (0x10000000).
            val pFileDescriptor = ParcelFileDescriptor.open(file, 268435456)
            val pdfRenderer = try {
                PdfRenderer(pFileDescriptor)
            } catch (e: Exception) {
                pFileDescriptor.close()
                throw e
            }
            val pageCount = pdfRenderer.pageCount
            pdfRenderer.close()
            // Thumbnails are cleared only after the renderer opened, so a failed open leaves the
            // old list in place.
            activity.thumbnails.clear()
            // Every entry points at the same file, and the page index is stored as its position. A
            // 3-page PDF yields 0, 1, 2.
            for (i in 0 until pageCount) {
                activity.thumbnails.add(FileWithPosition(file).apply {
                    position = i
                    rotation = 0
                    selected = false
                })
            }
            adapter.submitList(activity.thumbnails)
            // currentPage is kept, so a reload shows the page already selected rather than page 1.
            activity.binding.titleText.text =
                    java.lang.String.format(
                            Locale.US,
                            activity.getString(R.string.page_d_of_d),
                            Integer.valueOf(activity.currentPage + 1),
                            Integer.valueOf((adapter.state as List<*>).size)
                    )
            activity.binding.titleText.clearAnimation()
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = 1000L
            alphaAnimation.startOffset = 2000L
            alphaAnimation.fillAfter = true
            activity.binding.titleText.startAnimation(alphaAnimation)
        } catch (e: IOException) {
            activity.showCustomToast(
                    activity.binding.infoLayout,
                    activity.getString(R.string.no_preview),
                    activity.getString(R.string.filetype_not_supported),
                    R.drawable.ic_edit_cancel
            )
        }
    }
}
