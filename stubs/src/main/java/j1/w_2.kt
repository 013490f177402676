// Stands in for androidx.recyclerview.widget.ItemTouchHelper.Callback (obfuscated name and members).
package j1

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class w_2 : ItemTouchHelper.Callback() {
    /** getMovementFlags */
    abstract fun d(recyclerView: RecyclerView, viewHolder: m0): Int

    /** onMove */
    abstract fun k(recyclerView: RecyclerView, viewHolder: m0, target: m0): Boolean

    /** onSwiped */
    abstract fun m(viewHolder: m0, direction: Int)

    /** clearView */
    open fun a(recyclerView: RecyclerView, viewHolder: m0) =
        super.clearView(recyclerView, viewHolder)

    /** onSelectedChanged */
    open fun l(viewHolder: m0, actionState: Int) {}

    /** onChildDraw */
    open fun i(c: Canvas, recyclerView: RecyclerView, viewHolder: m0, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) =
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    /** onChildDrawOver, with the horizontal offset only */
    open fun j(c: Canvas, recyclerView: RecyclerView, viewHolder: m0, dX: Float) {}

    /** isLongPressDragEnabled */
    open fun g(): Boolean = super.isLongPressDragEnabled()

    /** ItemTouchUIUtil.onSelected */
    open fun e(viewHolder: m0) {}

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        d(recyclerView, viewHolder as m0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
        k(recyclerView, viewHolder as m0, target as m0)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = m(viewHolder as m0, direction)

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        a(recyclerView, viewHolder as m0)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder is m0) {
            l(viewHolder, actionState)
            e(viewHolder)
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) =
        i(c, recyclerView, viewHolder as m0, dX, dY, actionState, isCurrentlyActive)

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is m0) j(c, recyclerView, viewHolder, dX)
    }

    override fun isLongPressDragEnabled() = g()

    companion object {
        /** makeMovementFlags */
        @JvmStatic
        fun h(dragFlags: Int, swipeFlags: Int): Int = makeMovementFlags(dragFlags, swipeFlags)
    }
}
