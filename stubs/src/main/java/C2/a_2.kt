// Stands in for RecyclerView's isolated ViewTypeStorage (obfuscated name): each sub adapter's view
// types get their own global numbers; h() finds the wrapper of a global view type.
package C2

import android.util.SparseArray

class a_2 {
    private val global = SparseArray<j1.H_2>()
    private var next = 0

    fun h(globalViewType: Int): j1.H_2 =
        global.get(globalViewType) ?: throw IllegalArgumentException("Cannot find the wrapper for global view type $globalViewType")

    /** a view type lookup for one wrapper: c() local to global, b() global to local */
    inner class Lookup(private val wrapper: j1.H_2) {
        private val localToGlobal = SparseArray<Int>()
        private val globalToLocal = SparseArray<Int>()

        fun c(localType: Int): Int {
            localToGlobal.get(localType)?.let { return it }
            val globalType = next++
            global.put(globalType, wrapper)
            localToGlobal.put(localType, globalType)
            globalToLocal.put(globalType, localType)
            return globalType
        }

        fun b(globalType: Int): Int =
            globalToLocal.get(globalType) ?: throw IllegalStateException("requested global type $globalType does not belong to the adapter")
    }

    fun lookup(wrapper: j1.H_2): Lookup = Lookup(wrapper)
}
