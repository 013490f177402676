/*
 * Produces a thumbnail bitmap for a document and hands it to a Glide data callback. It uses a
 * cached PNG for the source first. Otherwise the mime type picks a drawable icon, except for a
 * PDF. For a PDF, the check run on the IO dispatcher decides: true gives an icon, false renders
 * the first page and caches it. Results and failures are both delivered on the main dispatcher.
 */
package app.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

suspend fun loadThumbnail(
    fetcher: PdfThumbnailFetcher,
    contextHolder: ThumbnailModelLoader, callback: DataFetcher.DataCallback<in Bitmap>
) {
    val uri = fetcher.source
    // The source string is used directly as a file path for both the PDF check and the render.
    val docFile = File(uri)
    try {
        // Rendered PDF pages are cached as PNG files in Glide's photo cache directory
        val cacheFolder =
            Glide.getPhotoCacheDir(contextHolder.context.applicationContext)
        // The cache key is a hash of the whole source URI plus ".png", so each source has its own file.
        val cacheFile =
            File(cacheFolder, cacheKey(uri) + ".png")
        // A cache hit skips the mime type check entirely. If the file cannot be decoded, the null
        // result fails the non-null assignment and ends up in the catch below.
        val bitmap: Bitmap = if (cacheFile.exists()) {
            BitmapFactory.decodeFile(cacheFile.absolutePath)
        } else {
            val context = contextHolder.context
            val width = fetcher.width
            val height = fetcher.height
            // Only a rendered PDF page is written to the cache; icons are produced again on every
            // load. Both Word types share one drawable id and both spreadsheet types share
            // another. Any unlisted type falls to the last id.
            when (fetcher.document.mimeType) {
                "application/pdf" -> {
                    if (withContext(Dispatchers.IO, app.thumbnail.PdfPasswordCheckCoroutine(docFile, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean)) {
                        PdfThumbnailFetcher.loadDrawableBitmap(context, 2131231025, width, height)
                    } else {
                        val result = PdfThumbnailFetcher.renderFirstPage(fetcher, docFile)
                        // use closes the stream even if compress throws. The next load of this
                        // source then takes the cache branch above.
                        FileOutputStream(cacheFile).use { fos ->
                            result.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                fos
                            )
                        }
                        result
                    }
                }

                "application/zip" -> PdfThumbnailFetcher.loadDrawableBitmap(
                    context,
                    2131231194,
                    width,
                    height
                )

                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> PdfThumbnailFetcher.loadDrawableBitmap(
                    context, 2131231189,
                    width, height
                )

                "application/vnd.ms-excel" -> PdfThumbnailFetcher.loadDrawableBitmap(
                    context, 2131231193, width, height
                )

                "application/msword" -> PdfThumbnailFetcher.loadDrawableBitmap(
                    context, 2131231189,
                    width, height
                )

                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> PdfThumbnailFetcher.loadDrawableBitmap(
                    context, 2131231193,
                    width, height
                )

                else -> PdfThumbnailFetcher.loadDrawableBitmap(context, 2131231192, width, height)
            }
        }
        // The callback runs on the main dispatcher both for a cache hit and for a freshly produced
        // bitmap.
        withContext(Dispatchers.Main) { callback.onDataReady(bitmap) }
    } catch (ex: Exception) {
        // Any Exception is reported as a load failure instead of a bitmap, whether it comes from
        // decoding, the check, rendering or writing the cache.
        withContext(Dispatchers.Main) {
            callback.onLoadFailed(ex)
        }
    }
}

/**
 * Each byte becomes two lowercase hex digits, negative bytes included (byte -1 gives "ff").
 * SHA-256 yields 32 bytes, so the key is always 64 characters long.
 */
private fun cacheKey(source: String): String =
    MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        .joinToString("") { "%02x".format(it) }
