// Stands in for an obfuscated merged class (d7.a_2): kind picks its role (a list-update callback
// for the paging differ, a billing params builder for kind 13: E sets the product list).
package d7

open class a_2(@JvmField val kind: Int) {
    @JvmField
    var products: List<Any?> = emptyList()

    fun E(productList: List<Any?>) {
        products = productList
    }
}
