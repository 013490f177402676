// Stands in for com.android.billingclient.api.PurchasesUpdatedListener (obfuscated name); a() is
// onPurchasesUpdated.
package k2

import com.android.billingclient.api.Purchase

interface n_2 {
    fun a(billingResult: h_2, list: List<Purchase>?)
}
