package app.profile.auth

import android.view.WindowManager
import app.auth.DialogShowListener
import app.ui.binding.PinCodeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

/**
 * An implementation of [PhoneAuthProvider.OnVerificationStateChangedCallbacks] to manage
 * the phone number verification process, including automatic
 * completion or manual code entry.
 *
 * @property activity The [ProfileActivity] reference used for UI actions and MFA finalization.
 */
class PhoneVerificationCallbacks(
    private val activity: ProfileActivity
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    /**
     * Called when the verification code has been successfully sent to the user's phone.
     *
     * This method dismisses the loading dialog and displays a custom 6-digit PIN input dialog.
     *
     * @param verificationId The ID required to construct the final phone auth credential.
     * @param token The [PhoneAuthProvider.ForceResendingToken] to be used for resends if needed.
     */
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        // The progress dialog is closed before the PIN dialog opens, so the two never overlap.
        activity.dismissDialog()

        // Inflate and set up the custom view for PIN code entry
        val inflater = activity.layoutInflater
        val binding = PinCodeBinding.inflate(inflater)

        val builder = MaterialAlertDialogBuilder(activity).apply {
            setView(binding.root)
        }

        /**
         * Create the dialog, request the soft keyboard and show it.
         */
        val alertDialog = builder.create().apply {
            // The soft input mode is set before show() so that the keyboard opens together with
            // the dialog.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            setOnShowListener(DialogShowListener(2))
            show()
        }

        /**
         * Set up text change listener for the 6-digit code entry pin.
         */
        val watcher = PhoneCodeWatcher(activity, verificationId, alertDialog, binding)
        // The watcher is attached after show() because it needs the created dialog in order to
        // dismiss it after the sixth digit.
        binding.pinView.apply {
            addTextChangedListener(watcher)
            requestFocus()
        }
    }

    /**
     * Called when the phone number was instantly verified or auto-retrieved.
     *
     * This skips the manual code entry step and proceeds directly to MFA enrollment.
     *
     * @param credentialResponse The automatically retrieved [PhoneAuthCredential].
     */
    override fun onVerificationCompleted(credentialResponse: PhoneAuthCredential) {
        /**
         * Verification code has been automatically retrieved.
         */
        activity.showProgressDialog(activity.getString(R.string.wo_pass), activity.getString(R.string.processing))
        // Auto-retrieval skips the PIN dialog. The progress dialog with its title and message
        // covers enrollment instead.
        activity.enrollPhoneMfa(credentialResponse)
    }

    /**
     * Called when the verification fails.
     *
     * This handles showing the error message to the user.
     *
     * @param e The [com.google.firebase.FirebaseException] describing the failure.
     */
    override fun onVerificationFailed(e: FirebaseException) {
        // Both the dialog and the loading flag are cleared. A null message still leaves the UI
        // unblocked, just without a snackbar.
        activity.dismissDialog()
        activity.binding.setLoading(false)
        e.message?.let { errorMessage ->
            activity.showCustomSnackbar(
                view = activity.binding.root,
                root = activity.binding.contentFrame,
                title = activity.getString(R.string.phone_header),
                desc = errorMessage,
                drawableSrc = R.drawable.ic_error
            )
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
