package app.delegate

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.model.Note
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * One callback for several screens; kind picks the job: 6 starts dragging a note list item, 7 is
 * the note list's selection action mode, 12 and 22 are search query listeners (22 feeds the tag's
 * document search).
 */
class TaggedDelegate(@JvmField val target: Any, @JvmField val kind: Int) : ActionMode.Callback,
    SearchView.OnQueryTextListener {

    /** Kind 6: the drag handle of an item was pressed. */
    fun startDrag(holder: RecyclerView.ViewHolder) {
        (target as NoteDetailActivity).itemTouchHelper.startDrag(holder)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (kind == 7) {
            // The selection menu; notes are not filed in categories, so only its delete stays.
            mode.menuInflater.inflate(R.menu.menu_selection, menu)
            menu.removeItem(R.id.manage_tags)
            menu.removeItem(R.id.get_preferences)
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (kind != 7 || item.itemId != R.id.delete) return false
        // Kind 7: the selected notes are deleted through the view model, and the mode ends.
        val activity = target as NoteListActivity
        val notes = activity.adapter.getSelectedItems().map { it as Note }
        activity.viewModel.viewModelScope.launch {
            notes.forEach { activity.viewModel.deleteNote(it) }
        }
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        if (kind == 7) {
            // Leaving the mode drops the selection, so the next toggle starts a new mode.
            val activity = target as NoteListActivity
            activity.adapter.selected.clear()
            activity.adapter.notifyDataSetChanged()
            activity.actionMode = null
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // Kind 12: the search screen's results follow the typed text.
        if (kind == 12) {
            (target as SearchActivity).viewModel.queryFlow.value = newText
            return true
        }
        // Kind 22: the tag's document list follows the typed text.
        if (kind != 22) return false
        (target as TagDocumentsActivity).viewModel.searchQuery.value = newText ?: ""
        return true
    }
}
