/*
 * Handles the menu of one row in the shared-users list, where position, document and user identify
 * the row. Resend invite calls the processSharedUser callable function with the email and document
 * id and passes the result through MultiCallback. It then chains SharedUserFetchListener to reload
 * that row. Remove access deletes the user's Firestore record and drops the row from the list at
 * once, without waiting for the delete.
 */
package app.document.actions

import android.view.MenuItem
import app.model.AeroDocument
import app.util.MultiCallback
import app.model.storage.SharedUser
import o.Q0_2
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

class SharedUserMenuListener(
    private val position: Int,
    private val document: AeroDocument,
    private val user: SharedUser,
    private val activity: SharedAccessActivity
) : Q0_2 {

    override fun onMenuItemClick(item: MenuItem): Boolean {

        val localUser = user
        val localActivity = activity
        val localDocument = document
        val itemId = item.itemId
        val pos = position
        if (itemId == R.id.menu_resend_invite) {
            localUser.email?.let {

                val params: MutableMap<String, String> = HashMap()
                params["inputEmail"] = it
                // The document id here comes from activity.document, while the follow-up reload
                // uses the document passed to this listener.
                params["docId"] = localActivity.document?.docId.toString()

                localActivity.functions
                    .getHttpsCallable("processSharedUser")
                    .call(params)
                    .continueWith(MultiCallback(7))
                    .addOnCompleteListener(
                        SharedUserFetchListener(
                            pos,
                            localDocument,
                            localUser,
                            localActivity
                        )
                    )
            }
        }

        if (item.itemId == R.id.menu_remove_access) {

            localActivity.auth.uid?.let { uid ->
                localUser.email?.let { email ->
                    localActivity.db.collection("users").document(uid).collection("ixdavan")
                        .document(localDocument.docId.toString())
                        .collection("shared_users")
                        .document(email)
                        .delete()
                }
            }

            // The row is removed from the list and the adapter right away, so the list does not
            // depend on the delete's outcome. pos must still be a valid index in sharedUsers.
            localActivity.sharedUsers.removeAt(pos)
            localActivity.adapter.notifyItemRemoved(pos)
            localActivity.binding.setReady(!localActivity.sharedUsers.isEmpty())
        }

        // Returns false for every item, including the two handled here.
        return false
    }
}
