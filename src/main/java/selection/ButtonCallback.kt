/*
 * Action-mode callback for the cloud document list. It adds restore and delete items, turns the
 * adapter's selected positions into CloudDoc objects, and asks for confirmation in a dialog. The
 * dialog's positive button hands the documents to CloudDialogClickListener with action 0 for
 * restore or 1 for delete. As the DoneCallback, onDone finishes the mode; onDestroyActionMode then
 * clears the selection, refreshes the list and drops the activity's actionMode reference.
 */
package selection

import android.util.SparseBooleanArray
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.cloud.CloudDialogClickListener
import app.cloud.DoneCallback
import app.model.storage.CloudDoc
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/**
 * The cloud list's selection mode (kind 21): restore or delete the selected documents after a
 * confirmation; the mode ends when the action has started or is left.
 */
class ButtonCallback(private val activity: ManageCloudActivity, private val kind: Int) :
    ActionMode.Callback, DoneCallback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, RESTORE, Menu.NONE, R.string.event_restore)
        menu.add(Menu.NONE, DELETE, Menu.NONE, R.string.action_delete)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val selection = activity.adapter.selection as SparseBooleanArray
        val docs = activity.adapter.data as List<*>
        val selected = ArrayList<CloudDoc>()
        // Every key in the sparse array counts as selected, whatever its stored value. Positions
        // beyond the data list, or holding something other than a CloudDoc, are skipped.
        for (i in 0 until selection.size()) {
            (docs.getOrNull(selection.keyAt(i)) as? CloudDoc)?.let { selected.add(it) }
        }
        // Any item other than restore, including delete, maps to action 1.
        val action = if (item.itemId == RESTORE) 0 else 1
        MaterialAlertDialogBuilder(activity)
            .setTitle(item.title)
            .setPositiveButton(R.string.continue_string, CloudDialogClickListener(selected, activity, this, action))
            .setNegativeButton(R.string.cancel, null)
            .show()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        (activity.adapter.selection as SparseBooleanArray).clear()
        activity.adapter.notifyDataSetChanged()
        activity.actionMode = null
    }

    override fun onDone() {
        activity.actionMode?.finish()
    }

    companion object {
        private const val RESTORE = 1
        private const val DELETE = 2
    }
}
