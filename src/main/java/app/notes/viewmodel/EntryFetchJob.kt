/*
 * Builds a NoteTransaction for the note from the view model's noteDao and runs it through e_2.p
 * with that DAO's database.
 */
package app.notes.viewmodel

import R1.e_2
import app.binding.addpage.NoteTransaction
import app.model.Note
import app.tables.q_2

class EntryFetchJob(
    private val viewModel: NoteViewModel,
    private val note: Note
) {

    suspend fun run() {
        val txn = NoteTransaction(viewModel.noteDao, note, 1)
        e_2.p(
            viewModel.noteDao.database as q_2,
            txn
        )
    }
}
