/*
 * Runs when a shared-access request task completes and re-reads that one user's shared_users
 * record from Firestore. SharedUserReloadListener then refreshes the row at the stored position.
 */
package app.document.actions

import app.model.AeroDocument
import app.model.storage.SharedUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

class SharedUserFetchListener(
    private val position: Int,
    private val document: AeroDocument,
    private val user: SharedUser,
    private val activity: SharedAccessActivity
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {

        val localUser = user
        val localActivity = activity
        val localDocument = document

        // A failed task, a user without email or no signed-in uid ends the chain without any read.
        if (task.isSuccessful) {
            localUser.email?.let { email ->
                localActivity.auth.uid?.let { uid ->
                    localActivity.db.collection("users").document(uid).collection("ixdavan")
                        .document(localDocument.docId.toString())
                        .collection("shared_users")
                        .document(email)
                        .get()
                        .addOnSuccessListener(SharedUserReloadListener(localActivity, position))
                }
            }
        }
    }
}
