package app.pool

import app.diskcache.WriteLock
import java.util.ArrayDeque

/** Keeps up to 10 released write locks for reuse. */
class LockPool {
    private val pool = ArrayDeque<WriteLock>()

    fun obtain(): WriteLock = synchronized(pool) { pool.poll() } ?: WriteLock()

    fun offer(lock: WriteLock) {
        synchronized(pool) {
            if (pool.size < 10) pool.offer(lock)
        }
    }
}
