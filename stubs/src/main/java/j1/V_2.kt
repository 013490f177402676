// Stands in for androidx.recyclerview.widget.RecyclerView.LayoutManager (obfuscated name) and its
// static-made helpers: position and decorated edges of a child view.
package j1

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class V_2 : RecyclerView.LayoutManager() {
    companion object {
        /** getPosition */
        @JvmStatic
        fun L(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        /** getDecoratedLeft */
        @JvmStatic
        fun A(view: View): Int = bounds(view).left + (view.layoutParams as RecyclerView.LayoutParams).leftMargin

        /** getDecoratedRight */
        @JvmStatic
        fun D(view: View): Int = bounds(view).right - (view.layoutParams as RecyclerView.LayoutParams).rightMargin

        private fun bounds(view: View): Rect {
            val rect = Rect(view.left, view.top, view.right, view.bottom)
            (view.parent as? RecyclerView)?.getDecoratedBoundsWithMargins(view, rect)
            return rect
        }
    }

    /** getPaddingLeft */
    fun I(): Int = paddingLeft

    /** getPaddingRight */
    fun J(): Int = paddingRight

    /** getWidth */
    val n: Int
        get() = width

    /** getChildAt */
    fun u(index: Int): View = getChildAt(index)!!
}
