// Stands in for com.android.billingclient.api.ProductDetails (obfuscated name): a is its JSON,
// c its product id; it is the project's billing.ProductDetails around the served one.
package k2

import com.android.billingclient.api.ProductDetails as StoreDetails

class k_2(details: StoreDetails) : billing.ProductDetails(details) {
    /** the product's JSON */
    val a: String get() = details.toString()

    /** getProductId */
    val c: String get() = details.productId
}
