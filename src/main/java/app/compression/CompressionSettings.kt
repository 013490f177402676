package app.compression

import android.graphics.Bitmap
import app.compress.CompressOptions

/**
 * The app's adjustment to the default compression options: pages are stored as .jpg, so every
 * size constraint writes JPEG, keeping its size and quality.
 */
object CompressionSettings {
    @JvmStatic
    fun configure(options: CompressOptions) {
        for (i in options.a.indices) {
            val limit = options.a[i]
            if (limit is C5.c_2) {
                options.a[i] = C5.c_2(limit.width, limit.height, Bitmap.CompressFormat.JPEG, limit.quality)
            }
        }
    }
}
