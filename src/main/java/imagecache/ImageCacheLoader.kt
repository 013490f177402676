/*
 * Serves Glide as both factory and loader for string paths: build hands back this same instance,
 * every string is accepted, and each load gets a PathStreamFetcher. The fetcher chooses between
 * decrypting and plain reading with AeroUtils.isSecureVaultPath. It keeps the opened stream so
 * cleanup can close it, and reports any exception through onLoadFailed.
 */
package imagecache

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import securefile.EncryptedFileFactory
import utils.AeroUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * String models (file paths) as InputStreams (AeroGlideAppModule): files in the secure folders
 * ("/.Secure Vault", "/.AD1") are read decrypted with the app's key, others as they are.
 */
class ImageCacheLoader(private val context: Context, private val kind: Int) :
    ModelLoaderFactory<String, InputStream>, ModelLoader<String, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> = this

    override fun teardown() {}

    override fun handles(model: String): Boolean = true

    /**
     * The cache key is the path string alone, so width, height and options never change it.
     */
    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey(model), PathStreamFetcher(context.applicationContext, model))
}

/** Opens one path; the stream is closed in cleanup. */
class PathStreamFetcher(private val context: Context, private val path: String) : DataFetcher<InputStream> {
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            val opened = if (AeroUtils.isSecureVaultPath(path)) {
                // Without a key the load fails through the catch below, rather than opening the
                // encrypted file as plain bytes.
                val key = AeroUtils.getEncryptionKey() ?: throw IllegalStateException("No encryption key")
                EncryptedFileFactory(File(path), context, key, q1.c_2.AES256_GCM_HKDF_4KB).build().openFileInput()
            } else {
                FileInputStream(path)
            }
            // Kept so cleanup can close the stream after Glide has read it.
            stream = opened
            callback.onDataReady(opened)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        try {
            stream?.close()
        } catch (_: Exception) {
        }
    }

    /**
     * Nothing to interrupt, since loadData opens the stream at once.
     */
    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
