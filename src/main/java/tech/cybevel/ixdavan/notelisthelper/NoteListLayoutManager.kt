package tech.cybevel.ixdavan.notelisthelper

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler

class NoteListLayoutManager : LinearLayoutManager {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context,attrs,defStyleAttr,defStyleRes)
    constructor(orientation:Int):super(null, orientation, false)

    /**
     * Any exception from the base call is swallowed, so callers always see a normal return.
     */
    override fun removeAndRecycleViewAt(index: Int, recycler: Recycler) {
        try {
            super.removeAndRecycleViewAt(index, recycler)
        }catch (e:Exception){
            // failures of the base implementation are ignored
        }
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect,
                                               immediate: Boolean): Boolean {
        // The parent* values bound the visible area. The offScreen* values are 0 when that side of
        // the child is already inside it, negative for left/top overhang, and positive for
        // right/bottom overhang.
        val parentLeft = paddingLeft
        val parentTop = paddingTop
        val parentRight = width - paddingRight
        val parentBottom = height - paddingBottom
        val childLeft = child.left + rect.left
        val childTop = child.top + rect.top
        val childRight = childLeft + rect.width()
        val childBottom = childTop + rect.height()

        val offScreenLeft = Math.min(0, childLeft - parentLeft)
        val offScreenTop = Math.min(0, childTop - parentTop)
        val offScreenRight = Math.max(0, childRight - parentRight)
        val offScreenBottom = Math.max(0, childBottom - parentBottom)

        // Favor one horizontal side over the other when bringing a large rect into view.
        // If that side is already visible, limit the scroll such that it won't go out of bounds.
        val dx: Int
        // When the layout direction is RTL (1), the right edge is favored. Otherwise the left edge is favored.
        if (layoutDirection == 1) {
            dx = if (offScreenRight != 0) {
                offScreenRight
            } else {
                Math.max(offScreenLeft, childRight - parentRight)
            }
        } else {
            dx = if (offScreenLeft != 0) {
                offScreenLeft
            } else {
                Math.min(childLeft - parentLeft, offScreenRight)
            }
        }

        // Favor bringing the top into view over the bottom. If top is already visible and
        // we should scroll to make bottom visible, make sure top does not go out of bounds.
        val dy = if (offScreenTop != 0) offScreenTop else Math.min(childTop - parentTop, offScreenBottom)

        // Returns true only when a scroll was issued. A non-immediate request goes through smoothScrollBy
        // instead of scrollBy.
        if (dx != 0 || dy != 0) {
            if (immediate) {
                parent.scrollBy(dx, dy)
            } else {
                parent.smoothScrollBy(dx, dy)
            }
            return true
        }
        return false
    }


}
