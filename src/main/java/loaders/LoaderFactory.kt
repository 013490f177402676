package loaders

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

// Glide's model-loader registry and model loaders, under the names the loader factories give them.
typealias MultiLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory
typealias Loader = ModelLoader<*, *>

/** Builds a model loader (Glide's ModelLoaderFactory.build). */
interface LoaderFactory {
    fun createDecoder(source: MultiLoaderFactory): Loader
}

/** Gives the fetcher that reads a local uri. */
interface FetcherFactory {
    fun createFetcher(uri: Uri): com.bumptech.glide.load.data.e_2<*>
}

/** Loads file, resource and content uris through the fetchers its factory gives (Glide's UriLoader). */
class FilterItem(private val factory: FetcherFactory) : ModelLoader<Uri, Any> {

    override fun handles(model: Uri): Boolean = model.scheme in SCHEMES

    @Suppress("UNCHECKED_CAST")
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any> =
        ModelLoader.LoadData(ObjectKey(model), factory.createFetcher(model) as com.bumptech.glide.load.data.DataFetcher<Any>)

    private companion object {
        val SCHEMES = setOf(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)
    }
}
