/*
 * Handles phone-number verification events for SignInFragment. A credential obtained without user
 * input signs in at once, and a failure shows a toast. A sent code replaces the sign-in sheet with
 * a PIN dialog, and its CodeTextWatcher finishes sign-in after six digits.
 */
package app.auth

import android.view.WindowManager
import android.widget.Toast
import app.ads.BaseAdActivity
import app.ui.binding.PinCodeBinding
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import h.g_2
import tech.cybevel.ixdavan.R

class PhoneVerificationCallbacks(private val obj: SignInFragment) :
    PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onVerificationCompleted(p0: PhoneAuthCredential) {
        SignInFragment.signInWithCredential(obj, p0)
    }

    override fun onVerificationFailed(p0: FirebaseException) {
        // Unlike onCodeSent, this leaves the sign-in sheet open.
        Toast.makeText(
            obj.context, obj.getString(R.string.msg_login_cannot).plus(p0.message),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCodeSent(verificationId: String, p1: PhoneAuthProvider.ForceResendingToken) {
        (obj.authState as BaseAdActivity).dismissSheet()
        val dialog = p3.b_2(obj.requireActivity())
        val builder = PinCodeBinding.inflate(obj.layoutInflater)
        (dialog.b as g_2).p = builder.root
        val codeDialog = dialog.f()
        // Requesting the visible soft-input state makes the keyboard appear with the dialog.
        codeDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        codeDialog.setOnShowListener(DialogShowListener(0))
        codeDialog.show()
        // The watcher gets the shown dialog so it can close it, and the verification id it needs
        // to build the credential.
        builder.pinView.addTextChangedListener(
            CodeTextWatcher(obj, verificationId, codeDialog, builder)
        )
        builder.pinView.requestFocus()
    }

    companion object {
        const val NONE = 0
    }
}
