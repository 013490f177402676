/*
 * Opens a tapped note from the list, or toggles its selection while an action mode is active. Taps
 * arriving before the activity is started are ignored.
 */
package app.notes.viewmodel

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.model.Note
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class NoteOpener(val activity: NoteListActivity) {

    fun openNote(aeroNote: Note, position: Int) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (activity.actionMode == null) {
                activity.startActivity(Intent(activity, NoteDetailActivity::class.java).apply {
                    // The note's noteId is sent as the aeronote_id extra.
                    putExtra("aeronote_id", aeroNote.noteId)
                })
            } else {
                NoteListActivity.toggleSelection(activity, position)
            }
        }
    }
}
