package actions

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.cloud.DismissClickListener
import app.document.actions.DialogClickListener2
import app.ui.binding.SyncCheckBoxBinding
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/**
 * The folder list's selection action mode (kind 1): move or copy the selected documents to another
 * category, or delete them (DialogClickListener2 kind 2); leaving it drops the selection.
 */
class SelectionModeCallback(private val activity: FolderActivity, private val kind: Int) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_selection, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val documents = activity.adapter.getSelectedDocuments()
        when (item.itemId) {
            R.id.manage_tags -> activity.showFolderPicker(documents)
            R.id.get_preferences -> activity.showCategoryPicker(documents)
            R.id.delete -> {
                // The same dialog as one document's delete; the cloud box is enabled when a
                // selected document has a cloud copy.
                val binding = SyncCheckBoxBinding.inflate(activity.layoutInflater)
                binding.setSyncItem(documents.firstOrNull { it.syncStatus == 1 })
                val builder = p3.b_2(activity)
                builder.r(R.string.sync_item)
                (builder.b as h.g_2).p = binding.root
                builder.o(R.string.sync_item_msg, DialogClickListener2(binding, activity, mode, 2))
                builder.m(DismissClickListener(2))
                builder.f().show()
            }
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        activity.adapter.clearSelection()
        activity.actionMode = null
    }
}
