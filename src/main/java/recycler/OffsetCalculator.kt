package recycler

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a list to the centre of an item; calculate gives the x and y distance to it. */
open class OffsetCalculator : LinearSnapHelper() {

    fun calculate(layoutManager: RecyclerView.LayoutManager, view: View): IntArray =
        calculateDistanceToFinalSnap(layoutManager, view) ?: IntArray(2)
}
