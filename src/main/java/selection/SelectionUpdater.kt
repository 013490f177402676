package selection

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Item touch helper that swipes list rows through its callback; attach binds it to a list. */
class SelectionUpdater(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {
    fun attach(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
