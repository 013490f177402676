package app.adapter2

import app.key.CacheKey
import app.work.Token
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator

/** Names a cache key with a string safe for a file name (Glide's SafeKeyGenerator). */
class CacheKeyNamer(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val generator = SafeKeyGenerator()

    fun getSafeKey(key: CacheKey): String = generator.getSafeKey(key)
}

/** Stops a work run. */
interface WorkLauncher {
    fun stopWork(token: Token)
}
