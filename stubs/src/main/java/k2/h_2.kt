// Stands in for com.android.billingclient.api.BillingResult (obfuscated name): `a` is the response
// code, `b` the debug message.
package k2

import com.android.billingclient.api.BillingResult

class h_2(@JvmField val a: Int, @JvmField val b: String) {
    constructor(result: BillingResult) : this(result.responseCode, result.debugMessage)
}
