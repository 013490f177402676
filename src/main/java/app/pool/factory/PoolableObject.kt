package app.pool.factory

/** An object that a pool hands out; its state says whether it is back in the pool. */
interface PoolableObject {
    fun getPoolState(): PoolState
}

class PoolState {
    @JvmField
    var recycled = false
}
