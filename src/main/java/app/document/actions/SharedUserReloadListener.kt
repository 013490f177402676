package app.document.actions

import app.model.storage.SharedUser
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

/**
 * Puts the reloaded shared_users document in place of the row at position (after a resend). A
 * document that is gone or maps to null leaves the row as it was.
 */
class SharedUserReloadListener(
    private val activity: SharedAccessActivity,
    private val position: Int
) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            snapshot.toObject(SharedUser::class.java)?.let {
                activity.sharedUsers[position] = it
                activity.adapter.notifyItemChanged(position)
            }
        }
    }
}
