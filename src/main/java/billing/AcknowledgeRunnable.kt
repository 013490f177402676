/*
 * Acknowledges one purchase by building the request from its token and sending it through the
 * connection's billing client, then passes the wrapped result and the token to the dispatcher.
 */
package billing

import acknowledge.AcknowledgeParams
import app.adapter2.Dispatcher
import com.android.billingclient.api.AcknowledgePurchaseParams
import java.util.concurrent.Callable
import k2.h_2

/** Acknowledges one purchase through the store and hands the result to callback. */
class AcknowledgeRunnable(
    private val connection: BillingConnection,
    private val params: AcknowledgeParams,
    private val callback: Dispatcher,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        val request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.purchaseToken).build()
        connection.client.acknowledgePurchase(request) { result ->
            callback.acknowledgePurchase(h_2(result), params.purchaseToken)
        }
        // Returns before the store answers, so the outcome reaches only the dispatcher.
        return null
    }
}
