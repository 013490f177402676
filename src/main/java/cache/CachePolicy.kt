package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk-cache choices the image loads name. */
object CachePolicy {
    @JvmField
    val NONE: DiskCacheStrategy = DiskCacheStrategy.NONE
}
