/*
 * Applies one page of Firestore results to the cloud screen. A refresh replaces the collected
 * list, while a later page first drops the trailing loading row. Documents are appended to
 * purchasedItems and copied into the adapter. Then either the end of history is marked, or a
 * placeholder row and the query for the next page are set up.
 */
package app.cloud

import android.view.View
import app.model.storage.CloudDoc
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

class CloudQueryResultHandler(
    private val isRefresh: Boolean,
    private val activity: ManageCloudActivity
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // The result must be a QuerySnapshot, or the cast throws.
        val documentSnapshots = result as QuerySnapshot
        if (!documentSnapshots.isEmpty) {
            if (isRefresh) {
                activity.binding.refreshLayout.isRefreshing = false
                activity.purchasedItems.clear()
            } else {
                activity.adapter.isBuilding = false
                (activity.adapter.data as ArrayList<CloudDoc>).let {
                    // Removes the placeholder row that was added at the end of the previous page.
                    val lastIndex = it.size - 1
                    it.removeAt(lastIndex)
                    activity.adapter.notifyItemRemoved(lastIndex)
                }
                activity.purchasePending = false
                activity.purchasedItems.size
            }
            documentSnapshots.documents.forEach { snapshot ->
                snapshot.toObject(CloudDoc::class.java)?.let {
                    activity.purchasedItems.add(it)
                }
            }
            activity.binding.statusLayout.visibility =
                if (activity.purchasedItems.size > 0) View.GONE else View.VISIBLE
            activity.adapter.setItems(ArrayList(activity.purchasedItems))
            val lastVisible = documentSnapshots.documents[documentSnapshots.size() - 1]
            // A short page ends paging: with pageSize 20, a page of 7 documents sets
            // historyLoaded, while a page of 20 prepares another fetch.
            if (documentSnapshots.documents.size < activity.pageSize) {
                activity.historyLoaded = true
            } else {
                // Show loading progress bar
                activity.adapter.isBuilding = true
                (activity.adapter.data as ArrayList<CloudDoc>).add(CloudDoc())
                activity.adapter.notifyItemInserted((activity.adapter.data as ArrayList<CloudDoc>).size - 1)
                // The next query resumes after the last document of this page, in the same
                // title-descending order; it stays null when no user is signed in.
                activity.orderQuery = activity.auth.uid?.let { userId ->
                    activity.db.collection("users").document(userId).collection("ixdavan")
                        .orderBy("title", Query.Direction.DESCENDING)
                        .startAfter(lastVisible)
                        .limit(activity.pageSize.toLong())
                }
            }
        } else {
            activity.binding.refreshLayout.isRefreshing = false
            activity.binding.statusLayout.visibility = View.VISIBLE
        }
    }
}
