/*
 * Handles the keyboard action on the confirm-PIN field. When the entry matches the PIN stored on
 * the activity, it sets selected colour 4 and hashes the PIN with sha256Base64. It then saves the
 * hash through the view model as a "pin" SecurityQuestion with key 0 and hides the keyboard.
 * Returning true consumes the action, while every rejected case returns false.
 */
package app.setup

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.model.SecurityQuestion
import app.ui.binding.PinEntryBinding
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import util.sha256Base64

class ConfirmPinEditorActionListener (val activity: SecurityActivity, val confirmPinBinding: PinEntryBinding, val anchorView : View) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val activity = activity
        val confirmPinBinding = confirmPinBinding
        // code is reset to false at the top of the block, so any path that returns early from the
        // block yields false.
        var code = true
        run name@{
            code = false
            // 6 is EditorInfo.IME_ACTION_DONE, so other actions such as Next fall through and
            // return false.
            if (actionId == 6) {
                val pin = confirmPinBinding.pinView.text.toString()
                // A 3-digit entry fails here even if passphrase is also "123", because
                // PinEditorActionListener stores the text before its own length check.
                if (pin.length != 4) {
                    code = false
                    return@name
                }
                if (pin != activity.passphrase) {
                    code = false
                    return@name
                }
                val binding = activity.binding
                binding.setSelectedColor(4)
                val hash = activity.passphrase?.sha256Base64
                if (hash != null && hash.isNotEmpty()) {
                    val secQuestion = SecurityQuestion()
                    // Key 0 is the row SecurityViewModel looks up, so a repeated save updates that
                    // row instead of adding one.
                    secQuestion.key = 0
                    secQuestion.hash = hash
                    secQuestion.type = "pin"
                    secQuestion.lastChanged = System.currentTimeMillis()
                    secQuestion.lastAuthed = 0L
                    activity.viewModel.saveCredential(secQuestion)
                }
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // anchorView is the inflated stub root, and its window token identifies the window
                // whose keyboard is dismissed.
                imm.hideSoftInputFromWindow(anchorView.windowToken, 0)
                code = true
            }
        }
        return code
    }
}
