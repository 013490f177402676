// Stands in for com.android.billingclient.api.PendingPurchasesParams (obfuscated name), for
// one-time products.
package z4

import com.android.billingclient.api.PendingPurchasesParams

class a_2 {
    val params: PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
}
