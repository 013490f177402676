/*
 * Hooks the app's loader factories into Glide. The builder hook a is left empty. C passes
 * registry.i four triples, each made of a source type, an output type and a factory built from the
 * context and an integer.
 */
package tech.cybevel.ixdavan.helper

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import app.filepicker.model.FileItem
import fileloader.FileLoaderFactory
import imagecache.ImageCacheLoader
import java.io.InputStream
import l2.a_2
import app.model.AeroDocument
import app.model.FileWithPosition
import thumbnail.ThumbnailLoaderFactory

/**
 * Glide module that registers the app's model loaders
 * @see ThumbnailLoaderFactory
 * @see ImageCacheLoader
 * @see FileLoaderFactory
 */
class AeroGlideAppModule: a_2(0) {
    override fun a(context: Context, builder: GlideBuilder) {
      //not implemented
    }


    /**
     * ThumbnailLoaderFactory is created twice: with 2 for AeroDocument and with 0 for FileItem.
     * Only String sources pair with InputStream rather than Bitmap.
     */
    override fun C(context: Context, glide: Glide, registry: Registry) {
        registry.i(AeroDocument::class.java, Bitmap::class.java,
                ThumbnailLoaderFactory(context, 2))
        registry.i(String::class.java, InputStream::class.java,
                ImageCacheLoader(context, 0))
        registry.i(FileWithPosition::class.java, Bitmap::class.java,
                FileLoaderFactory(context, 2))
        registry.i(FileItem::class.java,Bitmap::class.java,
                ThumbnailLoaderFactory(context, 0))

    }


}
