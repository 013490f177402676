// Stands in for com.android.billingclient.api.BillingClientImpl (obfuscated name): it hands on to
// the served BillingClient; d() is startConnection. Purchase updates go to the listener as k2.h_2.
package k2

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PendingPurchasesParams

class c_2(params: z4.a_2, context: Context, listener: n_2?) {

    constructor(params: z4.a_2, context: Context) : this(params, context, null)

    val client: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(params.params)
        .setListener { result, purchases -> listener?.a(h_2(result), purchases) }
        .build()

    fun d(stateListener: BillingClientStateListener) = client.startConnection(stateListener)
}
