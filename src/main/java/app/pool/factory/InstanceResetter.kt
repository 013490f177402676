package app.pool.factory

/** Puts an object back to its first state before it returns to a pool. */
interface InstanceResetter {
    fun reset(value: Any?)
}
