/*
 * Handles results of two different asynchronous lookups for SharedAccessActivity, with mode
 * choosing how the untyped argument is cast. Mode 0 expects a Firestore DocumentSnapshot of a
 * shared user and puts that user at the top of the activity's list. Any other mode expects a
 * nullable DocumentWithCategoryAndTags. It then either re-reads the document from the signed-in
 * user's Firestore collection or shows a message and closes the screen when the document is
 * missing.
 */
package app.document.actions

import android.widget.Toast
import app.cloud.FetchCompleteListener
import app.model.DocumentWithCategoryAndTags
import app.model.storage.SharedUser
import com.google.firebase.firestore.DocumentSnapshot
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

class SharedAccessResultHandler(
    private val activity: SharedAccessActivity,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Each cast throws ClassCastException if p does not have the type its mode expects.
     */
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val doc = p as DocumentSnapshot
                // A missing snapshot, or one that toObject turns into null, is skipped without any
                // message.
                if (doc.exists()) {
                    // Show the shared user at the top of the list
                    val newSharedUser = doc.toObject(SharedUser::class.java)
                    newSharedUser?.let {
                        // Inserting at index 0 and notifying position 0 keeps the adapter's
                        // positions in step with the list.
                        activity.sharedUsers.add(0, it)
                        activity.adapter.notifyItemInserted(0)
                        activity.binding.setReady(!activity.sharedUsers.isEmpty())
                    }
                }
            }

            else -> {
                val docWithCategoryAndTags = p as DocumentWithCategoryAndTags?
                if (docWithCategoryAndTags != null) {
                    // Only syncStatus 1 starts the fetch; any other status leaves the screen as it
                    // is.
                    if (docWithCategoryAndTags.docWithCategory.document.syncStatus == 1) {
                        // With no signed-in uid, nothing is fetched.
                        activity.auth.uid?.let {
                            activity.db.collection("users").document(it).collection("ixdavan")
                                .document(activity.document?.docId.toString())
                                .get()
                                .addOnCompleteListener(
                                    FetchCompleteListener(
                                        activity,
                                        1
                                    )
                                )
                        }
                    }
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.not_exist_message),
                        Toast.LENGTH_LONG
                    ).show()
                    // The screen closes right after the toast, because there is no document to
                    // show.
                    activity.finish()
                }
            }
        }
    }
}
