// Stands in for AppCompat's ResourcesFlusher helper (obfuscated name): a() clears a theme cache's
// entries.
package h

import android.util.LongSparseArray

object K_2 {
    @JvmStatic
    fun a(entries: LongSparseArray<*>) = entries.clear()
}
