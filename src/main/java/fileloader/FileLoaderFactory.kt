package fileloader

import android.content.Context
import android.graphics.Bitmap
import app.imagecache.FaqHolder
import app.model.FileWithPosition
import app.thumbnail.ThumbnailModelLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

/** A page of a PDF (FileWithPosition: the file and the page index) as a bitmap (AeroGlideAppModule). */
class FileLoaderFactory(private val context: Context, private val kind: Int) :
    ModelLoaderFactory<FileWithPosition, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<FileWithPosition, Bitmap> =
        PageLoader(context.applicationContext)

    override fun teardown() {}
}

/** The loader FileLoaderFactory builds; its fetchers (FaqHolder) read the app context from it. */
class PageLoader(context: Context) : ThumbnailModelLoader(context), ModelLoader<FileWithPosition, Bitmap> {
    override fun handles(model: FileWithPosition): Boolean = true

    override fun buildLoadData(model: FileWithPosition, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> =
        ModelLoader.LoadData(ObjectKey("${model.file.absolutePath}#${model.position}"), FaqHolder(this, model))
}
