/*
 * Reorders a tag grid by vertical drag. k moves the dragged item to its target through adjacent
 * swaps in adapter.items, then passes both positions to adapter.j. When a runs for a
 * GridItemViewHolder, it saves the resulting order through ManageTagsActivity.saveTagOrder.
 */
package app.imagecache

import androidx.recyclerview.widget.RecyclerView
import app.adapter.GridItemViewHolder
import app.adapter.MultiTypeAdapter2
import app.model.TagWithDocuments
import app.tags.async.TagCallbacks
import j1.m0
import j1.w_2
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity
import java.util.Collections

class TagDragCallback(private val adapter: MultiTypeAdapter2) : w_2() {

    override fun a(recyclerView: RecyclerView, viewHolder: m0) {
        super.a(recyclerView, viewHolder)

        if ((viewHolder is GridItemViewHolder)) {
            val payload = adapter.payload
            // Casts every item to TagWithDocuments, so any other item type throws
            // ClassCastException.
            val orderedTags = ArrayList(adapter.items.map { it as TagWithDocuments })
            val callbacks = payload as TagCallbacks

            ManageTagsActivity.saveTagOrder(callbacks.activity, orderedTags)
        }
    }

    override fun d(recyclerView: RecyclerView, viewHolder: m0): Int {
        // Drag up and down only.
        val dragFlags = 3
        val swipeFlags = 0

        return h(dragFlags, swipeFlags)
    }

    override fun g(): Boolean {
        return false
    }

    override fun k(recyclerView: RecyclerView, viewHolder: m0, m: m0): Boolean {
        val fromPosition = viewHolder.c()
        val toPosition = m.c()

        // Example: moving from 2 to 5 swaps (2,3), (3,4) and (4,5), shifting items 3 to 5 up one
        // place; moving from 5 to 2 swaps downward the same way; equal positions swap nothing.
        when {
            fromPosition < toPosition -> {
                var i = fromPosition
                while (i < toPosition) {
                    Collections.swap(adapter.items, i, i + 1)
                    i++
                }
            }

            else -> {
                var i = fromPosition
                while (i <= fromPosition && i - 1 >= toPosition) {
                    Collections.swap(adapter.items, i, i - 1)
                    i--
                }
            }
        }
        adapter.j(fromPosition, toPosition)
        return true
    }

    /**
     * Swipe flags are 0, so m has nothing to handle.
     */
    override fun m(viewHolder: m0, i: Int) {
    }

    override fun l(m: m0, i: Int) {}
}
