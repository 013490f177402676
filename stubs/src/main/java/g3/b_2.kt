// Stands in for Play Billing's QueryProductDetailsParams as its builder (d7.a_2, kind 13) builds it
// (obfuscated name): a = the built params.
package g3

import com.android.billingclient.api.QueryProductDetailsParams

class b_2(builder: d7.a_2) {
    @JvmField
    val a: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(builder.products as List<QueryProductDetailsParams.Product>)
        .build()
}
