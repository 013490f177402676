package app.util

import java.util.Random

/** A per-thread slot; each thread gets its own Random on first use. */
class IndexedThreadLocal(private val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = Random()
}
