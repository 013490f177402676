package app.profile.auth

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import app.ui.binding.PinCodeBinding
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

/**
 * A [android.text.TextWatcher] that monitors the six-digit SMS verification code entry.
 *
 * This watcher triggers the final verification when six digits are entered
 * and resets the label of the PIN code binding otherwise.
 */
class PhoneCodeWatcher(
    private val activity: ProfileActivity,
    private val verificationId: String,
    private val dialog: AlertDialog,
    private val binding: PinCodeBinding
) :
    TextWatcher {
    /**
     * Listens for changes in the text field containing the verification code.
     *
     * @param charSequence The current text in the input field.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only exactly six characters trigger enrollment. Seven pasted characters fall into the
        // else branch and only clear the label.
        if (charSequence.length == 6) {
            /**
             * Code is entered. Attempt final MFA enrollment.
             */
            val code = charSequence.toString()
            activity.showProgressDialog(null, null)

            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            credential?.let { phoneAuthCredential: PhoneAuthCredential ->
                /**
                 * Finalize the MFA session with the credential.
                 */
                activity.enrollPhoneMfa(phoneAuthCredential)
            }

            // The PIN dialog closes even if no credential was produced. The progress dialog opened
            // above stays open.
            dialog.dismiss()
        } else {
            /**
             * Reset the label while the code is incomplete.
             */
            binding.setLabel("")
        }
    }

    /**
     * Only onTextChanged is needed. The other two callbacks are intentionally empty.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable) {}
}
