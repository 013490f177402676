package cloud

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/**
 * Pull to refresh reloads the first page of cloud documents; a purchase update hands each bought
 * item to handlePurchase, which verifies and records it.
 */
class PurchaseUpdateListener(private val activity: ManageCloudActivity) :
    SwipeRefreshLayout.OnRefreshListener, PurchasesUpdatedListener {

    override fun onRefresh() {
        val query = activity.docsQuery
        if (query == null) {
            activity.binding.refreshLayout.isRefreshing = false
            return
        }
        activity.historyLoaded = false
        activity.purchasePending = false
        activity.loadPurchases(query, true)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK result carries purchases; a cancelled or failed flow changes nothing.
        if (billingResult.responseCode == 0 && purchases != null) {
            purchases.forEach { activity.handlePurchase(it) }
        }
    }
}
