package app.wrapper

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

/**
 * One callback for several screens; kind picks the job: 6 the note list's size listener (the
 * list reads target), 11 the purchase screen's billing connection, 15 and 23 the selection action
 * modes of the secret list and the tag documents list.
 */
class DispatchingWrapper(@JvmField val target: Any, @JvmField val kind: Int) : ActionMode.Callback,
    BillingClientStateListener {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        if (kind == 15) {
            // Leaving the mode drops the selection, so the next toggle starts a new mode.
            val activity = target as SecretListActivity
            activity.adapter.selected.clear()
            activity.adapter.notifyDataSetChanged()
            activity.actionMode = null
        }
    }

    // The purchase list comes from Firestore; the connection only has to be made.
    override fun onBillingSetupFinished(result: BillingResult) {}

    override fun onBillingServiceDisconnected() {}
}
