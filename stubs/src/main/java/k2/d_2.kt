// Stands in for com.android.billingclient.api.BillingClientStateListener (obfuscated name and
// members): B onBillingSetupFinished, W onBillingServiceDisconnected.
package k2

interface d_2 {
    fun B(billingResult: h_2)

    fun W()
}
