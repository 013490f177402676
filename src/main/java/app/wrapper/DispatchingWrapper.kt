package app.wrapper

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.cloud.DismissClickListener
import app.document.actions.DialogClickListener2
import app.ui.binding.SyncCheckBoxBinding
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * One callback for several screens; kind picks the job: 6 the note list's size listener (the
 * list reads target), 11 the purchase screen's billing connection, 15 and 23 the selection action
 * modes of the secret list and the tag documents list.
 */
class DispatchingWrapper(@JvmField val target: Any, @JvmField val kind: Int) : ActionMode.Callback,
    BillingClientStateListener {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (kind == 23) mode.menuInflater.inflate(R.menu.menu_selection, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (kind != 23) return false
        // The tag list's selection: set the category (move), copy to a category, or delete
        // (DialogClickListener2 kind 6).
        val activity = target as TagDocumentsActivity
        val documents = activity.adapter.getSelectedDocuments()
        when (item.itemId) {
            R.id.manage_tags -> TagDocumentsActivity.showSelectionDialog(activity, documents)
            R.id.get_preferences -> TagDocumentsActivity.showMoveDialog(activity, documents)
            R.id.delete -> {
                val binding = SyncCheckBoxBinding.inflate(activity.layoutInflater)
                binding.setSyncItem(documents.firstOrNull { it.syncStatus == 1 })
                val builder = p3.b_2(activity)
                builder.r(R.string.sync_item)
                (builder.b as h.g_2).p = binding.root
                builder.o(R.string.sync_item_msg, DialogClickListener2(binding, activity, mode, 6))
                builder.m(DismissClickListener(2))
                builder.f().show()
            }
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        if (kind == 15) {
            // Leaving the mode drops the selection, so the next toggle starts a new mode.
            val activity = target as SecretListActivity
            activity.adapter.selected.clear()
            activity.adapter.notifyDataSetChanged()
            activity.actionMode = null
        } else if (kind == 23) {
            val activity = target as TagDocumentsActivity
            activity.adapter.clearSelection()
            activity.actionMode = null
        }
    }

    // The purchase list comes from Firestore; the connection only has to be made.
    override fun onBillingSetupFinished(result: BillingResult) {}

    override fun onBillingServiceDisconnected() {}
}
