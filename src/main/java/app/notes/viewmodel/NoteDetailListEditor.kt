/*
 * Edits the detail activity's checklist: each insert or removal changes notes at an index and then
 * notifies the adapter at that same index.
 */
package app.notes.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TabViewHolder
import app.model.ListItem
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity

class NoteDetailListEditor(val activity: NoteDetailActivity) {

    fun insertItem(index: Int, text: String, viewHolder: RecyclerView.ViewHolder) {
        val newItem = ListItem(System.currentTimeMillis(), text)
        newItem.isChecked = false
        newItem.isChild = viewHolder is TabViewHolder
        activity.notes.add(index, newItem)
        activity.listViewAdapter.notifyItemInserted(index)
    }

    fun removeItem(index: Int) {
        // Focus moves to the view above before the row is removed. With nothing focused, this step
        // is skipped.
        val focus = activity.currentFocus?.focusSearch(View.FOCUS_UP)
        focus?.requestFocus()
        activity.notes.removeAt(index)
        activity.listViewAdapter.notifyItemRemoved(index)
    }
}
