/*
 * Turns shared text into a new text note and opens it. create inserts, through the view model's
 * noteDao, a note with the intent's EXTRA_TEXT as text, an empty title and type 0. It then starts
 * NoteDetailActivity with the returned id.
 */
package app.notes.viewmodel

import android.content.Intent
import app.model.ListContent
import app.model.Note
import app.model.TextContent
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class ShareIntentNoteCreator(val intent: Intent, val activity: NoteListActivity) {

    suspend fun create() {
        val note = Note().apply {
            title = ""
            textContent = TextContent().apply {
                text = intent.getStringExtra(Intent.EXTRA_TEXT)
            }
            listContent = ListContent()
            type = 0
            syncStatus = 0
            created = System.currentTimeMillis()
            updated = System.currentTimeMillis()
        }

        // The Long id is narrowed to Int for the extra.
        val id = activity.viewModel.noteDao.insert(note).toInt()

        activity.startActivity(
            Intent(activity, NoteDetailActivity::class.java).apply {
                putExtra("aeronote_id", id)
            }
        )
    }
}
