package thumbnail

import android.content.Context
import android.graphics.Bitmap
import app.filepicker.model.FileItem
import app.imagecache.PdfThumbnailFetcher
import app.model.AeroDocument
import app.thumbnail.ThumbnailModelLoader
import app.thumbnail.loadThumbnail
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Thumbnails as bitmaps (AeroGlideAppModule): selector 2 for an AeroDocument (its file's first
 * page, app.imagecache.PdfThumbnailFetcher), 0 for a picked FileItem (a PDF's first page, or the
 * drawable of its file type, app.thumbnail's loadThumbnail).
 */
class ThumbnailLoaderFactory(private val context: Context, private val kind: Int) :
    ModelLoaderFactory<Any, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Bitmap> =
        ThumbnailLoader(context.applicationContext, kind)

    override fun teardown() {}
}

/** The loader ThumbnailLoaderFactory builds: its fetchers read the app context from it. */
class ThumbnailLoader(context: Context, private val kind: Int) : ThumbnailModelLoader(context),
    ModelLoader<Any, Bitmap> {
    override fun handles(model: Any): Boolean = true

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> =
        when (kind) {
            2 -> {
                val document = model as AeroDocument
                // thumbFile is relative to the external files dir and starts with "/".
                val fullPath = "${context.getExternalFilesDir(null)}${document.thumbFile}"
                ModelLoader.LoadData(ObjectKey(fullPath), PdfThumbnailFetcher(this, document, fullPath))
            }
            else -> {
                val item = model as FileItem
                val source = item.uri?.path ?: ""
                ModelLoader.LoadData(ObjectKey("$source@${width}x$height"),
                    FileItemFetcher(this, app.thumbnail.PdfThumbnailFetcher(source, item, width, height)))
            }
        }
}

/** A picked file's thumbnail: loadThumbnail runs on an IO scope and answers on the main thread. */
class FileItemFetcher(
    private val host: ThumbnailModelLoader,
    private val request: app.thumbnail.PdfThumbnailFetcher
) : DataFetcher<Bitmap> {
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        scope.launch { loadThumbnail(request, host, callback) }
    }

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
