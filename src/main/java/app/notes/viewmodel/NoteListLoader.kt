/*
 * Passes the view model's search results through d0_2.j and collects them into a NoteListCollector
 * for the activity.
 */
package app.notes.viewmodel

import r6.d0_2
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class NoteListLoader(
    private val activity: NoteListActivity
) {

    suspend fun load() {
        val flow = d0_2.j(activity.viewModel.searchResults)

        d0_2.h(flow, NoteListCollector(activity))
    }
}
