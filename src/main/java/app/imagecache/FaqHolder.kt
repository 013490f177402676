package app.imagecache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.model.FileWithPosition
import app.thumbnail.ThumbnailModelLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * One PDF page as a bitmap (FileLoaderFactory's fetcher): CachedBitmapLoadJob runs on an IO scope
 * and answers with the cached PNG or the rendered page.
 */
class FaqHolder(@JvmField val host: ThumbnailModelLoader, @JvmField val fileWithPosition: FileWithPosition) : DataFetcher<Bitmap> {
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        scope.launch(block = CachedBitmapLoadJob(this, host, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    companion object {
        /**
         * Page position of file on white, one pixel per point; it is kept as PNG in cacheFile, where
         * CachedBitmapLoadJob looks for it.
         */
        @JvmStatic
        fun createBitmap(source: FaqHolder, file: File, position: Int): Bitmap {
            val bitmap = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    renderer.openPage(position).use { page ->
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                            Canvas(it).drawColor(Color.WHITE)
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
            FileOutputStream(cacheFile(source, file)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return bitmap
        }

        /**
         * The PNG a page of file is cached as, written by createBitmap and read by
         * CachedBitmapLoadJob: a hash of the full path (so same-named files in different folders get
         * separate entries), the file's name, the position, ".png".
         */
        @JvmStatic
        fun cacheFile(source: FaqHolder, file: File): File = File(
            Glide.getPhotoCacheDir(source.host.context),
            Integer.toHexString(file.absolutePath.hashCode()) + "_" + Uri.parse(file.absolutePath).lastPathSegment + source.fileWithPosition.position + ".png"
        )
    }
}
