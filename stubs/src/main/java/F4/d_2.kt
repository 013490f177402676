// Stands in for ML Kit's code scanner client (obfuscated name): a the context; f the shared lock, X
// whether the module install was asked, e the pending scan (a pair of completion source and
// cancellation source); a(code, ...) records an event, which nothing collects here.
package F4

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

open class d_2(@JvmField val a: Context) {
    fun a(code: Int, elapsedRealtime: Long, currentTimeMillis: Long) {
    }

    companion object {
        @JvmField
        val f = Any()

        @JvmField
        var X = false

        @JvmField
        val e = AtomicReference<Any?>()
    }
}
