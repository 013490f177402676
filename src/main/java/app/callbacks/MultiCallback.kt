package app.callbacks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.cloud.DialogClickListener
import app.model.storage.CloudDoc
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/**
 * A popup menu's item listener; kind picks the menu and the types of target, payload and item.
 * Kind 8 is a cloud document's menu on the cloud storage screen (target the ManageCloudActivity,
 * payload a list holding the document, item the document): restore or delete, each after a
 * confirmation whose continue button is DialogClickListener kind 0 (restore the list) or 1 (delete
 * the document). Other kinds handle no item.
 */
class MultiCallback(
    private val target: Any,
    private val payload: Any?,
    private val item: Any?,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            8 -> {
                val activity = target as ManageCloudActivity
                val listener = when (menuItem.itemId) {
                    R.id.restore -> DialogClickListener(0, payload as List<*>, activity)
                    R.id.delete -> DialogClickListener(1, item as CloudDoc, activity)
                    else -> return false
                }
                MaterialAlertDialogBuilder(activity)
                    .setTitle(menuItem.title)
                    .setPositiveButton(R.string.continue_string, listener)
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                return true
            }
            else -> return false
        }
    }
}
