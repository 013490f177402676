// Stands in for BillingClient.queryProductDetailsAsync under its obfuscated name (c), taking the
// g3.b_2 params stand-in and a plain callback, which is told the product details list once the
// query answers (here the served client answers that billing is unavailable, with an empty list).
package com.android.billingclient.api

fun BillingClient.c(params: g3.b_2, listener: (Any?) -> Unit) =
    queryProductDetailsAsync(params.a) { _, productDetails -> listener(productDetails) }
