// Stands in for Glide's DiskCacheStrategy (obfuscated name): a ALL, b NONE, c DATA, d RESOURCE,
// e AUTOMATIC, each handing on to the real strategy.
package q2

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.DiskCacheStrategy

class l_2 private constructor(private val real: DiskCacheStrategy) : DiskCacheStrategy() {
    override fun isDataCacheable(dataSource: DataSource) = real.isDataCacheable(dataSource)
    override fun isResourceCacheable(isFromAlternateCacheKey: Boolean, dataSource: DataSource, encodeStrategy: EncodeStrategy) =
        real.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy)
    override fun decodeCachedResource() = real.decodeCachedResource()
    override fun decodeCachedData() = real.decodeCachedData()

    companion object {
        @JvmField val a = l_2(DiskCacheStrategy.ALL)
        @JvmField val b = l_2(DiskCacheStrategy.NONE)
        @JvmField val c = l_2(DiskCacheStrategy.DATA)
        @JvmField val d = l_2(DiskCacheStrategy.RESOURCE)
        @JvmField val e = l_2(DiskCacheStrategy.AUTOMATIC)
    }
}
