package app.profile.auth

import android.content.DialogInterface
import app.cloud.FetchCompleteListener
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import java.util.HashMap

/**
 * A centralized click listener for dialog actions within [ProfileActivity].
 *
 * This class handles:
 * 1. Dismissing actions that clear the loading state (e.g., the phone number confirmation dialog).
 * 2. Positive actions for triggering the account reset workflow.
 *
 * @property activity The [ProfileActivity] reference used to trigger UI actions and cloud calls.
 * @property mode The integer mode determines the action: [DEFAULT_MODE] for simple dismissal, any other value for the account reset.
 */
class ProfileDialogClickListener(private val activity: ProfileActivity, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Any non-zero mode starts the reset, not only RESET_MODE.
        when(mode) {
            /**
             * Handles clicks for simple dismissal of dialogs.
             */
            DEFAULT_MODE -> activity.binding.setLoading(false)

            /**
             * Initiates the account reset: calling the Cloud Function.
             * This executes only after the user has confirmed the dialog.
             */
            else -> {
                // The progress dialog stays up until then() in PhoneHintResultHandler dismisses
                // it.
                activity.showProgressDialog(null, null)

                // Kotlin's toString() on a null receiver returns "null". A signed-out user
                // therefore sends the text "null" for both fields.
                val data: HashMap<String, String?> = hashMapOf(
                    "userEmail" to activity.auth.currentUser?.email.toString(),
                    "userId" to activity.auth.uid.toString()
                )

                // The failure handler sees only the call's own failure. The completion listener
                // receives the continuation's task, which also fails when the call or the string
                // cast fails.
                activity.functions
                    .getHttpsCallable("resetAccount")
                    .call(data)
                    .addOnFailureListener(ProfileFailureHandler(activity, ProfileFailureHandler.RESET_MODE))
                    .continueWith(PhoneHintResultHandler(activity))
                    .addOnCompleteListener(FetchCompleteListener<Any?>(activity, 3))
            }
        }
    }

    companion object {
        /** Default mode for simple dismissal of dialogs. [DEFAULT_MODE] */
        const val DEFAULT_MODE = 0

        /** Mode for initiating the account reset cloud function. [RESET_MODE] */
        const val RESET_MODE = 1
    }
}
