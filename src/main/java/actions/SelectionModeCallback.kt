package actions

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/** The folder list's selection action mode (kind 1): leaving it drops the selection. */
class SelectionModeCallback(private val activity: FolderActivity, private val kind: Int) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        activity.adapter.clearSelection()
        activity.actionMode = null
    }
}
