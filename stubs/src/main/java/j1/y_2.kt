// Stands in for androidx.recyclerview.widget.ItemTouchHelper (obfuscated name); i() attaches it.
package j1

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class y_2(callback: w_2) : ItemTouchHelper(callback) {
    /** attachToRecyclerView */
    fun i(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
