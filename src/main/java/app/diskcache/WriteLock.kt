package app.diskcache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The lock of one cache key and how many writers hold it. */
class WriteLock {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var holds = 0
}
