package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Renders page [position] of the PDF [file] to a JPEG named [fileName] in the cache and gives that
 * file (the share screen shares PDF pages as images).
 */
fun PdfPageRenderJob(context: Context, fileName: String, file: File, position: Int): File {
    val output = File(context.cacheDir, fileName)
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            renderer.openPage(position).use { page ->
                // Twice the page size in points, on white: render leaves unpainted areas transparent.
                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).drawColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                output.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                bitmap.recycle()
            }
        }
    }
    return output
}
