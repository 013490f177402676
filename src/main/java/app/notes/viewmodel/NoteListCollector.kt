package app.notes.viewmodel

import androidx.paging.PagingData
import app.model.Note
import kotlinx.coroutines.flow.FlowCollector
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

/** Collects the note search results into the list (through ListItemCollector). */
class NoteListCollector(activity: NoteListActivity) : FlowCollector<Any?> {
    private val collector = ListItemCollector(activity)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = collector.collect(value as PagingData<Note>)
}
