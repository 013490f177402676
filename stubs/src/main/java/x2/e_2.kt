// Stands in for Glide's BitmapTransformation (obfuscated name): b() is updateDiskCacheKey, c() is
// transform (with the pool seen as r2.a_2).
package x2

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

abstract class e_2 : BitmapTransformation() {

    abstract fun b(messageDigest: MessageDigest)

    abstract fun c(pool: r2.a_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = b(messageDigest)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        c(pool as? r2.a_2 ?: Pool(pool), toTransform, outWidth, outHeight)

    private class Pool(pool: BitmapPool) : r2.a_2, BitmapPool by pool
}
