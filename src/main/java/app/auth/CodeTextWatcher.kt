/*
 * Watches the PIN field of the SMS code dialog. When six characters are present, it turns them and
 * the verification id into a phone credential, signs the fragment in with it and closes the
 * dialog.
 */
package app.auth

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.PinCodeBinding
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import h.j_2

class CodeTextWatcher(
    private val obj: SignInFragment,
    private val verificationId: String,
    private val dialog: j_2,
    private val binding: PinCodeBinding
) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
        // Sign in as soon as the full six-digit code has been entered
        if (charSequence.length == 6) {
            val credential: PhoneAuthCredential = PhoneAuthProvider.getCredential(
                verificationId, charSequence.toString()
            )
            SignInFragment.signInWithCredential(obj, credential)
            dialog.dismiss()
        } else {
            // Every other length goes here, such as five digits or a pasted seventh character, so
            // sign-in fires only at exactly six.
            binding.setLabel("")
        }
    }
}
