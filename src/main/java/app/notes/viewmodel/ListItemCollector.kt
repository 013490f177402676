/*
 * Forwards each PagingData to the activity's adapter; submitData suspends, so collect must run in
 * a coroutine.
 */
package app.notes.viewmodel

import androidx.paging.PagingData
import app.model.Note
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class ListItemCollector(val activity: NoteListActivity) {

    suspend fun collect(item: PagingData<Note>) {
        activity.adapter.submitData(item)
    }
}
