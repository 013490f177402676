package app.profile.auth

import androidx.activity.result.IntentSenderRequest
import app.auth.SuccessListener
import app.model.storage.AuditEvent
import app.model.storage.UserProfile
import app.document.actions.ResultHandler
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlin.jvm.internal.Lambda
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import android.app.PendingIntent

/**
 * A lambda class to handle asynchronous results for various Firebase and MFA operations
 * within the Profile screen, such as loading audits/profile, launching the phone number
 * hint picker and unenrolling the second factor.
 *
 * This class acts as a single entry point for success listeners, delegating logic
 * based on the provided [mode].
 *
 * @property activity The [ProfileActivity] reference used for UI updates and management.
 * @property mode The integer mode determining the specific result handling logic.
 */
class ProfileResultLambda(private val activity: ProfileActivity, private val mode: Int) :
    Lambda<Unit>(1),
    (Any?) -> Unit {
    /**
     * Executes the appropriate success handler based on the current mode.
     *
     * @param o The result object returned by the successful asynchronous task (e.g., Void, DocumentSnapshot, PendingIntent).
     */
    override fun invoke(o: Any?) {
        // Modes 0 to 3 are matched explicitly. Any other value, including UNENROLL_MODE, runs the
        // unenroll branch.
        when(mode) {
            /**
             * Rebind the current profile data.
             */
            DEFAULT_MODE -> {
                activity.binding.setModel(activity.profileData)
            }

            /**
             * Handle loading audit events from the Firestore query.
             */
            AUDIT_MODE -> {
                (o as QuerySnapshot).let { snapshot ->
                    if(!snapshot.isEmpty) {
                        // Events are appended to the existing items, and documents that map to
                        // null are skipped. An empty result does not notify the adapter.
                        snapshot.documents.forEach { doc ->
                            doc.toObject(AuditEvent::class.java)?.let { event ->
                                activity.items.add(event)
                            }
                        }
                        // The adapter is notified once, after all events have been added, rather
                        // than once per event.
                        activity.adapter.notifyDataSetChanged()
                    }
                }
            }

            /**
             * Handle loading the main UserProfile document.
             */
            PROFILE_MODE -> {
                // toObject returns null for a missing document, in which case the activity
                // finishes instead of binding.
                activity.profileData = (o as DocumentSnapshot).toObject(UserProfile::class.java)
                activity.profileData?.let {
                    activity.binding.setModel(activity.profileData)
                } ?: activity.finish()
            }

            /**
             * Handle launching the phone number hint picker.
             */
            PHONE_PICKER_MODE -> {
                // The result must be the PendingIntent from getPhoneNumberHintIntent. Any other
                // type throws ClassCastException.
                val pendingIntent = o as PendingIntent
                activity.signInLauncher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())

                // Loading is cleared later by PhoneHintResultHandler on ApiException, or by the
                // confirmation dialog's cancel button.
                activity.binding.setLoading(true)
            }

            /**
             * Handle success for unenrolling the 2FA method.
             */
            else -> {
                // This closes the progress dialog that was shown before unenroll started.
                activity.dismissDialog()
                // With no profile or no uid, the factor is already removed but Firestore keeps the
                // old enable2fa value.
                activity.profileData?.let { data ->
                    data.isEnable2fa = false

                    // set() replaces the whole users/{uid} document with the local profile object.
                    activity.auth.uid?.let { uid ->
                        /**
                         * Update the 2FA status in Firestore after successful unenrollment.
                         */
                        activity.db
                            .collection("users")
                            .document(uid)
                            .set(data)
                            .addOnSuccessListener(SuccessListener(ResultHandler(8, activity, data), 23))
                    }
                }
            }
        }
    }

    companion object {
        /** The default mode, rebinding the profile. [DEFAULT_MODE] */
        const val DEFAULT_MODE = 0

        /** Mode for successfully loading audit logs/events. [AUDIT_MODE] */
        const val AUDIT_MODE = 1

        /** Mode for successfully loading the main user profile. [PROFILE_MODE] */
        const val PROFILE_MODE = 2

        /** Mode for successfully obtaining the phone number hint picker intent. [PHONE_PICKER_MODE] */
        const val PHONE_PICKER_MODE = 3

        /** Mode for successfully unenrolling the primary MFA factor. [UNENROLL_MODE] */
        const val UNENROLL_MODE = 4
    }
}
