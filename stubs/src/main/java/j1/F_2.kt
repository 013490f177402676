// Stands in for androidx.recyclerview.widget.LinearSnapHelper (obfuscated name and members).
package j1

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps LinearSnapHelper under short names; a and attach both attach it, and kind is ignored.
 */
class F_2(@Suppress("UNUSED_PARAMETER") kind: Int) : LinearSnapHelper() {
    /** attachToRecyclerView */
    fun a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)

    /** findSnapView */
    fun i(layoutManager: RecyclerView.LayoutManager): View? = findSnapView(layoutManager)

    fun attach(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)

    /** calculateDistanceToFinalSnap */
    fun calculate(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        calculateDistanceToFinalSnap(layoutManager, targetView)!!
}
