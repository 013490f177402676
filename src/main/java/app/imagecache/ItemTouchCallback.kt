package app.imagecache

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.crop.FilterResult
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import j1.m0
import j1.w_2
import java.util.Collections

/** Drag (long press) to reorder the page editor's pages (in a grid, so all four directions); no swipe. */
class ItemTouchCallback(private val adapter: MultiViewAdapter) : w_2() {

    override fun d(recyclerView: RecyclerView, viewHolder: m0): Int = h(15, 0)

    override fun g(): Boolean = true

    /** The drag ended: the editor saves the pages' new order (orderResult -> updateOrder). */
    override fun a(recyclerView: RecyclerView, viewHolder: m0) {
        super.a(recyclerView, viewHolder)
        (recyclerView.context as EditingActivity).viewModel.orderResult.value = FilterResult.Success(adapter.items[0], adapter.items)
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(recyclerView: RecyclerView, viewHolder: m0, m: m0): Boolean {
        val pages = adapter.callbacks as MutableList<Any?>
        val fromPosition = viewHolder.c()
        val toPosition = m.c()
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) Collections.swap(pages, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(pages, i, i - 1)
        }
        adapter.j(fromPosition, toPosition)
        return true
    }

    override fun m(viewHolder: m0, i: Int) {}

    override fun l(m: m0, i: Int) {}
}
