package app.profile.auth

import android.view.View
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.cloud.DismissClickListener
import app.auth.SuccessListener
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

/**
 * A multi-purpose click listener for navigation and control buttons within the Profile Settings section.
 *
 * This class handles actions such as exiting the screen, managing Two-Factor Authentication (2FA),
 * and initiating the account reset process using various modes.
 *
 * @property activity The [ProfileActivity] reference used for UI navigation and backend interactions.
 * @property mode The integer mode defining the specific action triggered by the click.
 */
class ProfileNavigationClickListener(private val activity: ProfileActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0, 1 and 2 are named. Any other value, for example 3, shows the reset warning
        // dialog.
        when(mode) {
            /**
             * Exits the Profile screen.
             */
            EXIT_MODE -> activity.onBackPressedDispatcher.onBackPressed()

            /**
             * Starts the phone number picker flow for 2FA enrollment.
             */
            TFA_MODE -> {
                val signInClient = Identity.getSignInClient(activity)
                val request = GetPhoneNumberHintIntentRequest.builder().build()

                // On success a PendingIntent goes to PHONE_PICKER_MODE, which launches the picker
                // and sets loading. No failure listener is attached, so a failed request changes
                // nothing on screen.
                signInClient
                    .getPhoneNumberHintIntent(request)
                    .addOnSuccessListener(
                        SuccessListener(
                            ProfileResultLambda(
                                activity,
                                ProfileResultLambda.PHONE_PICKER_MODE
                            ),
                            16
                        )
                    )
            }

            /**
             * Disables 2FA by unenrolling the first enrolled factor.
             */
            UNENROLL_MODE -> {
                // With no signed-in user nothing happens. At least one enrolled factor is
                // required, and only the first one is removed.
                activity.auth.currentUser?.let { user ->
                    user.multiFactor.enrolledFactors.firstOrNull()?.let { multiFactorInfo ->
                        activity.showProgressDialog(null, null)
                        // On success, UNENROLL_MODE writes enable2fa = false to Firestore. On
                        // failure, mode 2 falls into ProfileFailureHandler's else branch, which
                        // dismisses the progress dialog but leaves the loading flag as it is.
                        val session = user.multiFactor.unenroll(multiFactorInfo)
                        session
                            .addOnSuccessListener(
                                SuccessListener(
                                    ProfileResultLambda(
                                        activity,
                                        ProfileResultLambda.UNENROLL_MODE
                                    ),
                                    21
                                )
                            )
                            .addOnFailureListener(
                                ProfileFailureHandler(
                                    activity,
                                    2
                                )
                            )
                    }
                }
            }

            /**
             * Displays the warning dialog for the account reset.
             */
            else -> {
                /**
                 * The account reset must be explicitly confirmed by the user.
                 */
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.reset_account)
                    .setMessage(R.string.reset_account_message)
                    .setPositiveButton(
                        R.string.continue_string,
                        ProfileDialogClickListener(activity, ProfileDialogClickListener.RESET_MODE)
                    )
                    .setNegativeButton(R.string.cancel, DismissClickListener(15))
                    .create()
                    .show()
            }
        }
    }

    /**
     * onClick matches these values directly. Any value above 2 means the reset confirmation
     * dialog.
     */
    companion object {
        /** Mode for exiting the profile screen. [EXIT_MODE] */
        const val EXIT_MODE = 0

        /** Mode for starting the 2FA enrollment flow. [TFA_MODE] */
        const val TFA_MODE = 1

        /** Mode for unenrolling the 2FA method. [UNENROLL_MODE] */
        const val UNENROLL_MODE = 2
    }
}
