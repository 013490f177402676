/*
 * Maps a finished Firestore read to a UserProfile and binds it into the main screen's header;
 * failed or empty reads change nothing.
 */
package account

import app.model.storage.UserProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Shows the signed-in user's profile document (users/{uid}) in the drawer header (kind 2). */
class UserDocumentListener(
    private val activity: MainActivity,
    private val kind: Int
) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (!task.isSuccessful) return
        // toObject yields null when the document does not exist, which also ends here.
        val profile = task.result?.toObject(UserProfile::class.java) ?: return
        activity.headerBinding.setProfile(profile)
    }
}
