// Stands in for androidx.recyclerview.widget.NestedAdapterWrapper (obfuscated name): wraps one sub
// adapter (c) of a concat adapter, keeps its item count (e) and view type lookup (a), and hands its
// change notices on to the concat adapter at the wrapper's offset.
package j1

import androidx.recyclerview.widget.RecyclerView

class H_2(adapter: M_2, private val controller: D5.o0_2, viewTypeStorage: C2.a_2, stableIdLookup: d2.a_2.Lookup) {

    @JvmField val c: M_2 = adapter

    /** the stable id lookup */
    @JvmField val b: d2.a_2.Lookup = stableIdLookup

    @JvmField var e: Int = adapter.c()

    @JvmField val a = viewTypeStorage.lookup(this)

    private val concat get() = controller.c as M_2

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                e = c.c()
                concat.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                concat.notifyItemRangeChanged(controller.c(this@H_2) + positionStart, itemCount)

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                concat.notifyItemRangeChanged(controller.c(this@H_2) + positionStart, itemCount, payload)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                e += itemCount
                concat.notifyItemRangeInserted(controller.c(this@H_2) + positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                e -= itemCount
                concat.notifyItemRangeRemoved(controller.c(this@H_2) + positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val offset = controller.c(this@H_2)
                concat.notifyItemMoved(offset + fromPosition, offset + toPosition)
            }
        })
    }
}
