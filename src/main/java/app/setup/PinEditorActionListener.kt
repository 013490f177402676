/*
 * Handles Done on the first PIN field. It always stores the typed text in activity.passphrase.
 * Only for exactly four characters does it set selected colour 3, move focus to the confirm field
 * and show the PIN as bullets in the subtitle.
 */
package app.setup

import android.view.KeyEvent
import android.widget.TextView
import app.ui.binding.PinEntryBindingBase
import tech.cybevel.ixdavan.ui.setup.SecurityActivity

class PinEditorActionListener (val activity: SecurityActivity, val pinBinding: PinEntryBindingBase) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val activity = activity
        val pinBinding = pinBinding
        var code = true
        run name@{
            code = false
            if (actionId == 6) {
                val passphrase = pinBinding.pinView.text.toString()
                // Storing before the length check means a short entry still replaces the value the
                // confirm listener compares against.
                activity.passphrase = passphrase
                if (passphrase.length != 4) {
                    code = false
                    return@name
                }
                val binding = activity.binding
                binding.setSelectedColor(3)
                // settingsHelper exists only after the confirm stub is inflated, and until then
                // the null-safe call skips the focus change.
                activity.settingsHelper?.pinView?.requestFocus()
                val binding1 = activity.binding
                // One bullet per character, so a 4-digit PIN shows four bullets.
                binding1.setSubtitle("\u2022".repeat(passphrase.length))
                code = true
            }
        }
        return code
    }
}
