/*
 * Takes one page of a document's shared users from a Firestore query and updates
 * SharedAccessActivity's list, adapter and paging state. With refresh set, the list is emptied
 * first and the refresh indicator stopped. Otherwise the trailing loading row added after the
 * previous page is removed before new rows are added. A full page adds a fresh loading row and
 * stores a follow-up query that starts after the page's last document, so the next load continues
 * from there. An empty or failed result only tidies the indicators and resets the flags.
 */
package app.document.actions

import app.model.storage.SharedUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

class SharedUsersPageListener(
    private val refresh: Boolean,
    private val activity: SharedAccessActivity
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        val localActivity = activity
        // A failed task throws on result, so only read it after success
        val snapshot = if (task.isSuccessful) task.result else null

        if (task.isSuccessful && snapshot != null && !snapshot.isEmpty) {
            if (refresh) {
                localActivity.binding.refreshLayout.isRefreshing = false
                localActivity.sharedUsers.clear()
                // loadedCount marks where the new rows start, so after a refresh they are inserted
                // from position 0.
                localActivity.loadedCount = 0
            } else {
                localActivity.adapter.hasFooter = false
                // Remove the loading item
                val index = localActivity.adapter.itemList.size - 1
                // Assumes the last entry in itemList is the loading row added with the previous
                // full page.
                localActivity.adapter.itemList.removeAt(index)
                localActivity.adapter.notifyItemRemoved(index)
                localActivity.isLoading = false
                // Example: 20 users already loaded and a page of 10 gives
                // notifyItemRangeInserted(20, 10) below.
                localActivity.loadedCount = localActivity.sharedUsers.size
            }

            for (doc in snapshot) {
                localActivity.sharedUsers.add(doc.toObject(SharedUser::class.java))
            }

            localActivity.adapter.notifyItemRangeInserted(
                localActivity.loadedCount,
                localActivity.sharedUsers.size - localActivity.loadedCount
            )

            // A page shorter than PAGE_SIZE sets hasMore to true and adds neither a loading row
            // nor a next query.
            if (snapshot.size() < localActivity.PAGE_SIZE) {
                localActivity.hasMore = true
            } else {
                localActivity.adapter.hasFooter = true
                // An empty SharedUser serves as the placeholder for the loading row at the end.
                localActivity.adapter.itemList.add(SharedUser())
                localActivity.adapter.notifyItemInserted(localActivity.adapter.itemList.size - 1)

                // The page's last document is the cursor the next query starts after.
                val lastVisible = snapshot.documents[snapshot.size() - 1]

                // listQuery becomes null when no user is signed in.
                localActivity.listQuery = localActivity.auth.uid?.let {
                    localActivity.db.collection("users").document(it).collection("ixdavan")
                        .document(localActivity.document?.docId.toString())
                        .collection("shared_users")
                        .orderBy("created", Query.Direction.DESCENDING)
                        .startAfter(lastVisible)
                        .limit(localActivity.PAGE_SIZE.toLong())
                }
            }

            localActivity.binding.setReady(!localActivity.sharedUsers.isEmpty())
        } else {
            // An empty page or failed task removes the loading row, or stops the refresh
            // indicator, and never adds rows.
            if (!refresh) {
                localActivity.adapter.hasFooter = false
                // Remove the loading item
                val index = localActivity.adapter.itemList.size - 1
                localActivity.adapter.itemList.removeAt(index)
                localActivity.adapter.notifyItemRemoved(index)
            } else
                localActivity.binding.refreshLayout.isRefreshing = false

            localActivity.binding.setReady(!localActivity.sharedUsers.isEmpty())

            // Resetting isLoading allows a later load to start again.
            localActivity.isLoading = false
            localActivity.hasMore = true
        }
    }
}
