package app.thumbnail

import android.graphics.Bitmap
import android.net.Uri
import app.imagecache.PdfThumbnailFetcher
import app.parcel.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Delivers the document's thumbnail to callback: the cached PNG, else its file's first page, which
 * is then cached as PNG under the same name. A PDF with no pages, or any exception, is reported
 * through onLoadFailed.
 */
suspend fun loadThumbnail(
    fetcher: PdfThumbnailFetcher,
    contextHolder: ThumbnailModelLoader, callback: DataFetcher.DataCallback<in Bitmap>
) {
    try {
        val bitmap = PdfThumbnailFetcher.renderFirstPage(fetcher, File(fetcher.fullPath))
            ?: throw IllegalStateException("No page to render in ${fetcher.fullPath}")
        val cacheFile = File(
            Glide.getPhotoCacheDir(contextHolder.context.applicationContext),
            FileUtils.withExtension("${Integer.toHexString(fetcher.fullPath.hashCode())}_${Uri.parse(fetcher.fullPath).lastPathSegment}", ".png")
        )
        if (!cacheFile.exists()) {
            FileOutputStream(cacheFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        withContext(Dispatchers.Main) { callback.onDataReady(bitmap) }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) { callback.onLoadFailed(ex) }
    }
}
