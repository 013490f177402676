package clicks

import android.view.View
import app.model.AeroDocument
import app.model.storage.SharedUser
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

/**
 * "Remove all" on the shared-access screen: deletes every shared_users entry of the document and
 * empties the list shown.
 */
class DocumentClickListener(
    private val kind: Int,
    private val activity: SharedAccessActivity,
    private val document: AeroDocument
) : View.OnClickListener {
    override fun onClick(view: View) {
        val uid = activity.auth.uid
        if (uid != null) {
            val docRef = activity.db.collection("users").document(uid).collection("ixdavan")
                .document(document.docId.toString())
            for (user in activity.sharedUsers) {
                (user as SharedUser).email?.let { docRef.collection("shared_users").document(it).delete() }
            }
        }
        // As with a single removal, the rows go at once without waiting for the deletes.
        activity.sharedUsers.clear()
        activity.adapter.notifyDataSetChanged()
        activity.binding.setEmpty(true)
    }
}
