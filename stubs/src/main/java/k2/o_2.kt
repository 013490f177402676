// Stands in for com.android.billingclient.api.QueryProductDetailsParams.Product (obfuscated name):
// a the product id, b the product type.
package k2

class o_2(@JvmField val a: String?, @JvmField val b: String?)
