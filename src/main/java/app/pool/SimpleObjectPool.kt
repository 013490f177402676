package app.pool

import androidx.core.util.Pools

/** A pool of at most maxPoolSize objects, kept by the core library's SimplePool. */
open class SimpleObjectPool(maxPoolSize: Int) : ObjectPool {
    private val pool = Pools.SimplePool<Any>(maxPoolSize)

    override fun acquire(): Any? = pool.acquire()

    override fun release(value: Any?): Boolean = pool.release(value!!)
}
