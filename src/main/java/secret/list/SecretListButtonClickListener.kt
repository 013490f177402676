/*
 * Kind 0 goes back; any other kind starts a CreateSecretAndOpenCoroutine for the activity through
 * C_2.t.
 */
package secret.list

import android.view.View
import androidx.lifecycle.T_2
import o6.C_2
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

class SecretListButtonClickListener(val activity: SecretListActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                C_2.t(T_2.f(activity), null, 0, CreateSecretAndOpenCoroutine(activity, null), 3)
            }
        }
    }
}
