package app.imagecache

import android.graphics.Bitmap
import app.thumbnail.ThumbnailModelLoader
import app.thumbnail.loadThumbnail
import com.bumptech.glide.load.data.d_2
import kotlinx.coroutines.CoroutineScope

/** The fetcher's work on its IO scope: loadThumbnail delivers the bitmap, or the failure, to callback. */
class RenderPageBlock(
    private val fetcher: PdfThumbnailFetcher,
    private val host: ThumbnailModelLoader,
    private val callback: d_2<in Bitmap>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadThumbnail(fetcher, host, callback)
    }
}
