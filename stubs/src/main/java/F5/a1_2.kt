// Stands in for an RPC managed channel (obfuscated name), with only the shutdown bookkeeping its
// delayed transport's listener touches: F shut down, H terminated, D the delayed transport, X the
// objects in use; z, s and t are the shutdown steps, which have nothing to release here.
package F5

import java.util.concurrent.atomic.AtomicBoolean

open class a1_2 {
    @JvmField
    val F = AtomicBoolean()

    @JvmField
    var H = false

    @JvmField
    val D = Any()

    @JvmField
    val X = InUse()

    fun z(enterIdle: Boolean) {
    }

    /** The objects in use: z marks one in use or not. */
    class InUse {
        private val inUse = HashSet<Any>()

        fun z(value: Any, isInUse: Boolean) {
            if (isInUse) inUse.add(value) else inUse.remove(value)
        }
    }

    companion object {
        @JvmStatic
        fun s(channel: a1_2) {
        }

        @JvmStatic
        fun t(channel: a1_2) {
        }
    }
}
