/*
 * When a button is checked, stores its option index in the activity's pendingCount: 0, 1, or 2 for
 * any other kind. SecretListDialogClickListener sends that value as restore_mode.
 */
package secret.list

import android.widget.CompoundButton
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

class SecretListCheckedChangeListener(
        val activity: SecretListActivity,
        val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Unchecking is ignored, so the last checked button decides the value.
                if (isChecked) {
                    activity.pendingCount = 0
                }
            }
            1 -> {
                if (isChecked) {
                    activity.pendingCount = 1
                }
            }
            else -> {
                if (isChecked) {
                    activity.pendingCount = 2
                }
            }
        }
    }
}
