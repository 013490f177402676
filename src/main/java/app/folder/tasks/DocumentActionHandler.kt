/*
 * Routes gestures on a document row either to a FolderActivity (mode 0) or to a
 * TagDocumentsActivity (any other mode), casting the stored activity on every call. A mode that
 * doesn't match the real activity type fails with a ClassCastException. Taps open
 * DocumentActivity, the menu gesture shows the document menu wired to a TaskDispatcher, and long
 * presses toggle selection. While a selection action mode is active on the folder screen, taps and
 * menu requests toggle the row instead.
 */
package app.folder.tasks

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import app.ads.BaseAdActivity
import app.dispatch.TaskDispatcher
import app.model.AeroDocument
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

class DocumentActionHandler(
    private val callback: BaseAdActivity,
    val mode: Int)
{

    /**
     * position is used only for toggling selection. The menu acts on the result of
     * aeroDocument.copy(), and the dispatcher kind passed to TaskDispatcher differs by screen: 15
     * for folders and 17 for tags.
     */
    fun showPopupMenu(aeroDocument: AeroDocument, view: View, position: Int) {
        when (mode) {
            0 -> {
                (callback as FolderActivity).apply {
                    // Lifecycle states are ordered, so this returns with no effect whenever the
                    // activity is below STARTED, for example in CREATED after onStop.
                    if (lifecycle.currentState < Lifecycle.State.STARTED) return
                    if (actionMode == null) {
                        val document = aeroDocument.copy()
                        val activity = this
                        PopupMenu(activity, view).apply {
                            menuInflater.inflate(R.menu.menu_document, menu)
                            setOnMenuItemClickListener(
                                TaskDispatcher(15, activity, document))
                            show()
                        }
                    } else {
                        toggleSelection(position)
                    }
                }
            }
            else -> {
                // Unlike mode 0, this path has no lifecycle or action-mode check and always shows
                // the menu.
                val document = aeroDocument.copy()
                (callback as TagDocumentsActivity).apply {
                    val activity = this
                    PopupMenu(activity, view).apply {
                        menuInflater.inflate(R.menu.menu_document, menu)
                        setOnMenuItemClickListener(
                            TaskDispatcher(17, activity, document))
                        show()
                    }
                }
            }
        }
    }

    /**
     * Both branches behave the same apart from the activity type. When the activity is started and
     * no action mode is active, the document goes to DocumentActivity under the key "document";
     * otherwise the tap toggles the row at position.
     */
    fun openDocument(aeroDocument: AeroDocument, position: Int) {
        when (mode) {
            0 -> {
                (callback as FolderActivity).apply {
                if (lifecycle.currentState < Lifecycle.State.STARTED) return
                if (actionMode == null) {
                    val intent = Intent(this, DocumentActivity::class.java)
                    intent.putExtra("document", aeroDocument)
                    this.startActivity(intent)
                } else {
                    toggleSelection(position)
                }

            } }
            else -> {
                (callback as TagDocumentsActivity).apply {
                if (lifecycle.currentState < Lifecycle.State.STARTED) return

                if (actionMode == null) {
                    val intent = Intent(this, DocumentActivity::class.java)
                    intent.putExtra("document", aeroDocument)
                    this.startActivity(intent)
                } else {
                    toggleSelection(position)
                }

            } }
        }

    }

     fun handleLongClick(
        aeroDocument: AeroDocument,
        position: Int
    ): Boolean {
        // Both modes toggle selection and return true to consume the long press.
        when (mode) {
            0 -> {
                // This cast throws if mode 0 was paired with a different activity type; the other
                // branch has the same rule for TagDocumentsActivity.
                val currentActivity: FolderActivity = (callback as FolderActivity)
                currentActivity.toggleSelection(position)
                return true
            }
            else -> {
                val currentActivity: TagDocumentsActivity = (callback as TagDocumentsActivity)
                currentActivity.toggleSelection(position)
                return true
            }
        }

    }
}
