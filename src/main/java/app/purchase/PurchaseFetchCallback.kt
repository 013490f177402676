package app.purchase

import app.model.storage.Purchase2
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity

/**
 * Takes one page of the purchase history. The first page replaces the list; a full page sets up
 * the query for the next one, and a short page marks the end.
 */
class PurchaseFetchCallback(
    private val isInitial: Boolean,
    private val activity: PurchaseHistoryActivity
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val snapshot = result as QuerySnapshot
        activity.binding.swipeRefresh.isRefreshing = false
        if (isInitial) {
            activity.purchases.clear()
            activity.lastPageReached = false
        }
        for (document in snapshot.documents) {
            document.toObject(Purchase2::class.java)?.let { activity.purchases.add(it) }
        }
        activity.purchaseAdapter.notifyDataSetChanged()
        activity.binding.setEmpty(activity.purchases.isEmpty())
        val uid = activity.auth.uid
        if (snapshot.size() < activity.pageSize || uid == null) {
            activity.lastPageReached = true
            activity.nextPageQuery = null
        } else {
            activity.nextPageQuery = activity.db.collection("users").document(uid)
                .collection("purchases")
                .orderBy("purchaseTime", Query.Direction.DESCENDING)
                .startAfter(snapshot.documents[snapshot.size() - 1])
                .limit(activity.pageSize.toLong())
        }
        activity.loading = false
    }
}
