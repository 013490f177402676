package app.cloud

import android.net.Uri
import app.model.storage.CloudDoc
import app.model.storage.UserProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.firestore.DocumentSnapshot
import ixdavan.cloud.continuations.TaskCompletionHandler
import utils.AeroUtils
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
                    activity.binding.setState(0)
                } else {
                    // No saved link yet: a short Dynamic Link to the import (metadata holds uid,
                    // title and docId, as MainActivityCallback(6) reads them) is built, and
                    // TaskCompletionHandler(2) saves it as the record's link.
                    val document = activity.document ?: return
                    val metadata = AeroUtils.base64Encode("uid=${activity.auth.uid}&title=${document.title}&docId=${document.docId}")
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse("$LINK_DOMAIN/share?metadata=" + Uri.encode(metadata)))
                        .setDomainUriPrefix(LINK_DOMAIN)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(TaskCompletionHandler(activity, document) as OnCompleteListener<ShortDynamicLink>)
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

    companion object {
        /** The Dynamic Links domain the share links are built under (no domain is named in the code). */
        const val LINK_DOMAIN = "https://ixdavan.page.link"
    }
}
