/*
 * Produces a Bitmap thumbnail for a document. d launches a RenderPageBlock, built from this
 * fetcher, the host and the callback, on a scope bound to the IO dispatcher, so d returns at once.
 * renderFirstPage first looks in the directory from b_2.b for a PNG named from the hex hash of
 * fullPath plus its last path segment, and decodes it if present. Otherwise it opens the file
 * read-only and paints page 0 onto a white ARGB_8888 bitmap the size of the page.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.PdfRenderer.Page
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.model.Document
import app.parcel.FileUtils
import app.thumbnail.ThumbnailModelLoader
import com.bumptech.glide.b_2
import com.bumptech.glide.f_2
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PdfThumbnailFetcher internal constructor(
    private val host: ThumbnailModelLoader,
    private val document: Document,
    internal val fullPath: String
) : e_2<Bitmap> {
    private val scope = CoroutineScope(Dispatchers.IO)
    override fun d(priority: f_2, callback: d_2<in Bitmap>) {
        scope.launch(block = RenderPageBlock(this, host, callback))
    }

    override fun b() {}
    override fun cancel() {}
    override fun a(): Class<Bitmap> = Bitmap::class.java
    override fun c(): Int = 1

    companion object {
        // Decodes the cached PNG if present, otherwise renders the first page of the PDF.
        fun renderFirstPage(pdf: PdfThumbnailFetcher, file: File): Bitmap? {
            val imageCacheDir = b_2.b(pdf.host.context.applicationContext)
            // A hash of the full path prefixes the last path segment, so same-named files in
            // different folders get separate entries.
            val fileName = FileUtils.withExtension(
                "${Integer.toHexString(pdf.fullPath.hashCode())}_${Uri.parse(pdf.fullPath).lastPathSegment}",
                ".png"
            )
            val imageFile = File(imageCacheDir, fileName)
            // A cache file that exists wins even if BitmapFactory cannot decode it; that case
            // yields null rather than a fresh render.
            return if (imageFile.exists()) {
                BitmapFactory.decodeFile(imageFile.absolutePath)
            } else {
                ParcelFileDescriptor.open(
                    file, ParcelFileDescriptor.MODE_READ_ONLY
                ).use { descriptor: ParcelFileDescriptor ->
                    PdfRenderer(descriptor).use { renderer: PdfRenderer ->
                        if (renderer.pageCount > 0) {
                            renderer.openPage(0).use { page: Page ->
                                Bitmap.createBitmap(
                                    page.width, page.height, Bitmap.Config.ARGB_8888
                                ).also {
                                    // New bitmaps start transparent, so the white fill keeps the
                                    // transparent areas of the PDF white.
                                    Canvas(it).drawColor(Color.WHITE)
                                    // A null clip and a null transform draw the whole page across
                                    // the whole bitmap.
                                    page.render(it, null, null, Page.RENDER_MODE_FOR_DISPLAY)
                                }
                            }
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }
}
