/*
 * Inserts a blank note through the main view model's repository, then opens the detail screen for
 * the new row.
 */
package app.category

import android.content.Intent
import app.model.ListContent
import app.model.Note
import app.model.TextContent
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity

/** Creates an empty note and opens it in [NoteDetailActivity]. */
internal suspend fun CreateNoteCoroutine(activity: MainActivity) {
    val note = Note().apply {
        title = ""
        textContent = TextContent()
        listContent = ListContent()
        type = 0
        syncStatus = 0
        // created and updated are read by separate calls, so they can differ by a millisecond.
        created = System.currentTimeMillis()
        updated = System.currentTimeMillis()
    }
    val mainViewModel = activity.getMainViewModel()
    // The id returned by insert is narrowed to Int before it is put in the intent extra.
    val noteId = mainViewModel.noteRepository.insert(note).toInt()

    val intent = Intent(activity, NoteDetailActivity::class.java).apply {
        putExtra("aeronote_id", noteId)
    }
    activity.startActivity(intent)
}
