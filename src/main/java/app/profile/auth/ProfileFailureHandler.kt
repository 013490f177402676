package app.profile.auth

import com.google.android.gms.tasks.OnFailureListener
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

/**
 * A handler class for managing failure callbacks from asynchronous operations
 * within [ProfileActivity] (e.g., resetting the account or unenrolling 2FA).
 *
 * This class centralizes the logic for showing snackbars, dismissing dialogs
 * and adjusting the loading state based on the operation type.
 *
 * @property activity The [ProfileActivity] reference for UI interaction and operation dismissal.
 * @property mode The integer code used to determine which type of failure handling logic to execute.
 */
class ProfileFailureHandler(private val activity: ProfileActivity, private val mode: Int) :
    OnFailureListener {

    /**
     * Handles failure events based on the operation mode.
     *
     * This method performs mode-specific cleanup:
     * - Sets activity loading state to false (default mode only).
     * - Dismisses any active dialogs.
     * - Displays an error snackbar with the failure message.
     *
     * @param e The [java.lang.Exception] that caused the task to fail.
     */
    override fun onFailure(e: Exception) {
        // Callers also pass 2 (unenroll), which has no constant and falls into the else branch.
        when (mode) {
            /**
             * Handle failure in the default mode.
             */
            DEFAULT_MODE -> {
                // Only this mode dismisses the sheet and clears the loading flag.
                activity.dismissSheet()
                activity.dismissDialog()
                activity.binding.setLoading(false)

                // A null message shows no snackbar, but the dismissals above still happen.
                e.message?.let { errorMessage ->
                    activity.showCustomSnackbar(
                        view = activity.binding.root,
                        root = activity.binding.contentFrame,
                        title = activity.getString(R.string.firebase_firestore_error_header),
                        desc = errorMessage,
                        drawableSrc = R.drawable.ic_error
                    )
                }
            }

            /**
             * Handle failure for resetting the user account.
             */
            RESET_MODE -> {
                // Loading is left unchanged in this mode. The snackbar anchors to the coordinator
                // rather than the root and uses the reset header.
                activity.dismissDialog()
                e.message?.let { errorMessage ->
                    activity.showCustomSnackbar(
                        view = activity.binding.editor,
                        root = activity.binding.contentFrame,
                        title = activity.getString(R.string.reset_warning_header),
                        desc = errorMessage,
                        drawableSrc = R.drawable.ic_error
                    )
                }
            }

            /**
             * Handle failure for any other mode, e.g. unenrolling the 2FA method.
             */
            else -> {
                // This matches the default mode except that the sheet stays open and the loading
                // flag is not touched.
                activity.dismissDialog()
                e.message?.let { errorMessage ->
                    activity.showCustomSnackbar(
                        view = activity.binding.root,
                        root = activity.binding.contentFrame,
                        title = activity.getString(R.string.firebase_firestore_error_header),
                        desc = errorMessage,
                        drawableSrc = R.drawable.ic_error
                    )
                }
            }
        }
    }

    /**
     * These values overlap with other listeners' mode constants, so only this class's own
     * constants should be passed.
     */
    companion object {
        /** Default mode. [DEFAULT_MODE] */
        const val DEFAULT_MODE = 0

        /** Mode for handling account reset failures. [RESET_MODE] */
        const val RESET_MODE = 1
    }
}
