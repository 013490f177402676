package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.filepicker.model.FileItem
import java.io.File

/** One picked file's thumbnail request: source is its path, width and height the size wanted. */
class PdfThumbnailFetcher(
    @JvmField val source: String,
    @JvmField val document: FileItem,
    @JvmField val width: Int,
    @JvmField val height: Int
) {
    companion object {
        /** The drawable resId drawn at width by height. */
        @JvmStatic
        fun loadDrawableBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap =
            AppCompatResources.getDrawable(context, resId)!!.toBitmap(width, height)

        /** The PDF's first page on white, one pixel per point. */
        @JvmStatic
        fun renderFirstPage(fetcher: PdfThumbnailFetcher, file: File): Bitmap =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    renderer.openPage(0).use { page ->
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                            Canvas(it).drawColor(Color.WHITE)
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
    }
}
