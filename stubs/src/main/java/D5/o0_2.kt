// Stands in for androidx.recyclerview.widget.ConcatAdapterController (obfuscated name): keeps the
// sub adapters' wrappers (g), finds the wrapper and local position of a global position (d), their
// offsets (c), the holders bound through each wrapper (f) and the attached RecyclerViews (e).
// View types are isolated per adapter; stable ids are off (b = 1, NO_STABLE_IDS).
package D5

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.IdentityHashMap

class o0_2(concatAdapter: j1.M_2) {

    /** stable id mode: 1 is NO_STABLE_IDS */
    @JvmField val b: Int = 1

    /** the concat adapter */
    @JvmField val c: Any = concatAdapter

    /** view type storage */
    @JvmField val d: Any = C2.a_2()

    @JvmField val e: Any = ArrayList<WeakReference<RecyclerView>>()

    @JvmField val f: Any = IdentityHashMap<j1.m0, j1.H_2>()

    @JvmField val g: Any = ArrayList<j1.H_2>()

    /** the reusable wrapper-and-local-position */
    @JvmField var h: Any? = null

    /** stable id storage */
    @JvmField val i: Any = d2.a_2()

    /** WrapperAndLocalPosition: b the local position, c in use, d the wrapper */
    class Position {
        @JvmField var b: Int = -1
        @JvmField var c: Boolean = false
        @JvmField var d: Any? = null
    }

    @Suppress("UNCHECKED_CAST")
    private val wrappers get() = g as ArrayList<j1.H_2>

    /** calculateAndUpdateStateRestorationPolicy: the concat adapter keeps the default policy */
    fun b() {}

    /** the global offset of a wrapper's first item */
    fun c(wrapper: j1.H_2): Int {
        var offset = 0
        for (w in wrappers) {
            if (w === wrapper) return offset
            offset += w.e
        }
        throw IllegalArgumentException("Cannot find wrapper for $wrapper")
    }

    /** findWrapperAndLocalPosition */
    fun d(globalPosition: Int): Position {
        val result = (h as? Position)?.takeIf { !it.c }?.also { h = null } ?: Position()
        var local = globalPosition
        for (w in wrappers) {
            if (w.e > local) {
                result.d = w
                result.b = local
                break
            }
            local -= w.e
        }
        if (result.d == null) throw IllegalArgumentException("Cannot find wrapper for $globalPosition")
        result.c = true
        return result
    }

    /** getWrapper: the wrapper a holder was bound through */
    @Suppress("UNCHECKED_CAST")
    fun e(holder: j1.m0): j1.H_2 = (f as IdentityHashMap<j1.m0, j1.H_2>)[holder]
        ?: throw IllegalStateException("Cannot find wrapper for $holder, seems like it is not bound by this adapter: $this")
}
