package app.notes.viewmodel

import android.app.Application
import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2
import androidx.lifecycle.a_2
import app.cloud.DocumentsViewModel.RequestRepository
import app.flow.SearchFlow
import app.model.Note
import androidx.paging.cachedIn
import kotlinx.coroutines.launch
import r6.d0_2
import r6.m0
import s6.o_2
import tech.cybevel.ixdavan.IxdavanApp

/**
 * View model for the note list.
 * Holds the DAOs of the app database, the search query and the flow of its results.
 */
class NoteViewModel(
    application: Application,
    mSavedStateHandler: Q_2
) : a_2(application) {

    /**
     * Throws ClassCastException unless the application is an IxdavanApp.
     */
    private val database = (application as IxdavanApp).database()

    val noteDao   = database.tagDao()
    val pageDao   = database.syncDao()
    // The latest work status row of a kind (1: notes backup)
    val repository = RequestRepository(pageDao)

    // Search
    val searchQuery: m0 = d0_2.b("")
    /**
     * The query starts as the empty string, so results exist before any typing.
     */
    val searchResults: o_2 = o_2((d0_2.r(
        searchQuery, SearchFlow(this)
    ) as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Any>>).cachedIn(T_2.h(this)))

    fun saveNote(note: Note) {
        // The insert runs in a launched coroutine, so saveNote returns before the note is stored.
        T_2.h(this).launch {
            noteDao.insert(note)
        }
    }

    /** Deletes the note; suspends until the row is gone. */
    suspend fun deleteNote(note: Note) = EntryFetchJob(this, note).run()

    /** Stores the note's changes in the view model's scope. */
    fun updateNote(note: Note) {
        T_2.h(this).launch {
            noteDao.update(note)
        }
    }
}
