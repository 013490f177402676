/*
 * Runs after an invite call for an email finishes. It closes the activity's dialog and then, on
 * success, fetches that email's shared_users record unless the email is already listed. The
 * snapshot goes to SharedAccessResultHandler in mode 0, which inserts the user at the top.
 */
package app.document.actions

import app.model.AeroDocument
import app.model.storage.SharedUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

class SharedUserLookupListener(
    private val activity: SharedAccessActivity,
    private val inputEmail: String,
    private val document: AeroDocument
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        val localActivity = activity
        val localInputEmail = inputEmail
        val localDocument = document

        // The dialog is closed before success is checked, so a failed call closes it too.
        localActivity.dismissDialog()
        if (task.isSuccessful) {
            // Nothing to add when the user is already listed
            localActivity.sharedUsers.forEach { item ->
                if (item is SharedUser && item.email == localInputEmail) {
                    // This return leaves onComplete itself, because forEach is inline, so a
                    // duplicate email stops before any read. Entries that are not SharedUser are
                    // ignored in the comparison.
                    return
                }
            }

            // Fetch the newly shared user
            localActivity.auth.uid?.let {
                localActivity.db.collection("users").document(it).collection("ixdavan")
                    .document(localDocument.docId.toString())
                    .collection("shared_users")
                    .document(localInputEmail)
                    .get()
                    .addOnSuccessListener(
                        SharedAccessResultHandler(
                            localActivity,
                            0,
                        )
                    )
            }
        }
    }
}
