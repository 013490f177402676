/*
 * Serves several setup buttons, with kind chosen by SecurityInflateListener. Kind 0 sets colour 2,
 * focuses the PIN field and shows the keyboard. Kind 1 only sets colour 5. Kind 2 sets colour 4
 * and saves a hash of activity.keyAlias as a "pattern" credential. Any other kind finishes the
 * activity.
 */
package app.setup

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.model.SecurityQuestion
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import util.sha256Base64

class SecurityClickListener (val activity: SecurityActivity, val kind : Int ) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = activity
        when (kind) {
            0 -> {
                name@ run {
                    val binding = activity.binding
                    binding.setSelectedColor(2)
                    // securityHelper is set when the PIN stub inflates, and before that the
                    // null-safe focus request is skipped.
                    activity.securityHelper?.pinView?.requestFocus()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(activity.securityHelper?.pinView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            1 -> {
                name@ run {
                    val binding = activity.binding
                    binding.setSelectedColor(5)
                }
            }
            2 -> {
                name@ run {
                    val binding = activity.binding
                    binding.setSelectedColor(4)
                    // Nothing is saved when keyAlias is null or hashes to an empty string, though
                    // the colour has already changed to 4.
                    val hash = activity.keyAlias?.sha256Base64
                    if (hash != null && hash.isNotEmpty()) {
                        val security = SecurityQuestion()
                        // Key 0 is the same row the PIN credential uses, so saving a pattern takes
                        // the update branch in SecurityViewModel when a PIN row exists.
                        security.key = 0
                        security.hash = hash
                        security.type = "pattern"
                        security.lastChanged = System.currentTimeMillis()
                        security.lastAuthed = 0L
                        activity.viewModel.saveCredential(security)
                    }
                }
            }
            else -> {
                name@ run {
                    activity.finish()
                }
            }
        }
    }
}
