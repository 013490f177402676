package app.profile.auth

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter2.BillingFlowBuilder
import app.cloud.SuccessClickListener
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.functions.HttpsCallableResult
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

/**
 * Handles the result of the Identity API phone hint selection and shows a confirmation dialog.
 *
 * If the user selects a phone number from the hint picker, this class stores it on the activity,
 * shows it in an input field and prompts the user to confirm.
 *
 * It also implements [Continuation] to read the String result of the "resetAccount" cloud function call.
 *
 * @property activity The [ProfileActivity] instance associated with this callback.
 */
class PhoneHintResultHandler(private val activity: ProfileActivity) :
    ActivityResultCallback<ActivityResult>, Continuation<HttpsCallableResult, String> {
    /**
     * Callback from the Identity API Phone Number Picker.
     *
     * If a phone number is successfully read, this method shows a modal confirmation dialog
     * with the number pre-filled. If it cannot be read, the loading state is cleared.
     *
     * @param result The result from the phone hint selection Intent, containing the phone number.
     */
    override fun onActivityResult(result: ActivityResult) {
        try {
            val signInClient = Identity.getSignInClient(activity)
            // getPhoneNumberFromIntent throws ApiException when the result carries no number, for
            // example when the picker was cancelled. Then no dialog is shown.
            activity.phoneNumber = signInClient.getPhoneNumberFromIntent(result.data)

            // Direct inflation for the confirmation dialog content
            val infoLayout = BillingFlowBuilder.inflate(activity.layoutInflater)

            // Pre-fill the phone number for user verification
            infoLayout.textInput.setText(activity.phoneNumber)

            // Show confirmation dialog with a positive and a negative action
            MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.reset_2fa))
                .setView(infoLayout.root)
                .setPositiveButton(R.string.continue_string, SuccessClickListener(2, activity, infoLayout))
                .setNegativeButton(R.string.cancel, ProfileDialogClickListener(activity, 0))
                .create()
                .show()
        } catch(e: ApiException) {
            e.printStackTrace()
            // Loading is cleared here only for the failure path. When the dialog is shown, its
            // cancel button (mode 0) clears loading instead.
            activity.binding.setLoading(false)
        }
    }

    /**
     * Dismisses the dialog and extracts the String data from
     * the callable function result.
     */
    override fun then(task: Task<HttpsCallableResult>): String {
        // continueWith runs this whether or not the resetAccount call succeeded. The progress
        // dialog is dismissed in both cases.
        activity.dismissDialog()
        // task.result throws on a failed task, and a non-string payload throws ClassCastException.
        // Either way the continuation task fails.
        return task.result.data as String
    }
}
