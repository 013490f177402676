package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Once the billing client is connected (kind 3, the home screen), the owned in-app purchases are
 * queried; they come back through MainActivity.onQueryPurchasesResponse and processPurchase.
 */
class BillingConnectionListener(
    private val activity: MainActivity,
    private val kind: Int
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            activity.billingClient.queryPurchasesAsync(params, activity)
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
