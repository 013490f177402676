package app.compress

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/** Compresses a page image in place to the size, format and quality limits the block adds. */
object ImageCompressor {
    @JvmStatic
    fun compressIfNeeded(context: Context, block: (CompressOptions) -> Unit, file: File): File =
        compress(context, block, file)

    @JvmStatic
    fun compress(context: Context, block: (CompressOptions) -> Unit, file: File): File {
        val options = CompressOptions()
        block(options)
        for (limit in options.a) {
            if (limit !is C5.c_2) continue
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file
            // Halves while the image stays at least width x height, as a sample size must be a power of 2.
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= limit.width && bounds.outHeight / (sample * 2) >= limit.height) {
                sample *= 2
            }
            val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return file
            FileOutputStream(file).use { bitmap.compress(limit.format, limit.quality, it) }
        }
        return file
    }
}
