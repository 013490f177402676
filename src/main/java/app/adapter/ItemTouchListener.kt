/*
 * Starts a drag through adapter.dragListener the moment a finger goes down on the view; kinds 0
 * and 1 treat the holder as a ParentItemHolder and any other kind as a ChildItemHolder.
 */
package app.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemTouchListener(
    private val kind: Int,
    private val adapter: ItemListAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0, 1 -> {
                val parentHolder = holder as ParentItemHolder
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    adapter.dragListener.startDrag(parentHolder)
                }
            }
            else -> {
                val childHolder = holder as ChildItemHolder
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    adapter.dragListener.startDrag(childHolder)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false
    }
}
