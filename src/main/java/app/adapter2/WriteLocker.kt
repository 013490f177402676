package app.adapter2

import app.diskcache.WriteLock
import app.pool.LockPool

/** The per-key write locks of the disk cache; release drops one hold and frees the lock with its last. */
class WriteLocker(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val locks = HashMap<String, WriteLock>()

    @JvmField
    val pool = LockPool()

    fun release(safeKey: String) {
        val lock: WriteLock
        synchronized(this) {
            lock = locks[safeKey] ?: throw IllegalStateException("Argument must not be null")
            check(lock.holds >= 1) { "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${lock.holds}" }
            lock.holds--
            if (lock.holds == 0) {
                val removed = locks.remove(safeKey)
                check(removed == lock) { "Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $safeKey" }
                pool.offer(lock)
            }
        }
        lock.lock.unlock()
    }
}
