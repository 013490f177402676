package app.pool

/** A pool of reusable objects: acquire gives one or null when empty, release takes one back. */
interface ObjectPool {
    fun acquire(): Any?

    fun release(value: Any?): Boolean
}
