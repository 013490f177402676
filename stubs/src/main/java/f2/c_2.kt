// Stands in for an obfuscated merged builder (f2.c_2); kind 21 is Play Billing's
// QueryProductDetailsParams.Product.Builder: b the product id, c the product type, t() builds the
// product.
package f2

import com.android.billingclient.api.QueryProductDetailsParams

class c_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var b: String? = null

    @JvmField
    var c: String? = null

    fun t(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(b!!)
            .setProductType(c!!)
            .build()
}
