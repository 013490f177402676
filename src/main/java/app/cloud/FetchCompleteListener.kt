package app.cloud

import app.model.storage.CloudDoc
import app.model.storage.UserProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

/**
 * kind picks the fetch and the owner: 0 the user document for ManageCloudActivity (storage used
 * and allotted), 1 a document's cloud record for SharedAccessActivity (its saved link), 3 the
 * message of the resetAccount call for ProfileActivity.
 */
class FetchCompleteListener<T>(private val owner: Any, private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // A failed fetch changes nothing; failures are reported by the callers' own listeners.
        if (!task.isSuccessful) return
        when (kind) {
            0 -> {
                val activity = owner as ManageCloudActivity
                val profile = (task.result as DocumentSnapshot).toObject(UserProfile::class.java)
                activity.binding.setStorage(profile)
            }
            1 -> {
                val activity = owner as SharedAccessActivity
                val record = (task.result as DocumentSnapshot).toObject(CloudDoc::class.java)
                val link = record?.link
                if (!link.isNullOrEmpty()) {
                    activity.filterText = link
                    activity.binding.setMessage(link)
                }
            }
            else -> {
                val activity = owner as ProfileActivity
                val message = task.result as String?
                if (message != null) {
                    activity.showCustomSnackbar(
                        activity.binding.editor,
                        activity.binding.contentFrame,
                        activity.getString(R.string.reset_account),
                        message,
                        R.drawable.done_all_24
                    )
                }
            }
        }
    }
}
