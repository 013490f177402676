/*
 * Handles the list screen's buttons: kind 0 goes back, and any other kind creates an empty text
 * note and opens it. The note is inserted through the view model's noteDao inside the activity's
 * lifecycleScope. The returned id is passed to NoteDetailActivity as the aeronote_id extra.
 */
package app.notes.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.ListContent
import app.model.Note
import app.model.TextContent
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class NoteListClickListener(val activity: NoteListActivity, val kind: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        when(kind){
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.lifecycleScope.launch {
                    val note = Note().apply {
                        title = ""
                        textContent = TextContent()
                        listContent = ListContent()
                        type = 0
                        syncStatus = 0
                        created = System.currentTimeMillis()
                        updated = System.currentTimeMillis()
                    }
                    val id = activity.viewModel.noteDao.insert(note)
                    // toInt keeps only the low 32 bits of the Long id, so the detail screen
                    // receives an Int.
                    val length = id.toInt()
                    activity.startActivity(Intent(activity, NoteDetailActivity::class.java).apply {
                        putExtra("aeronote_id", length)
                    })
                }
            }
        }
    }
}
