// The cloud storage screen's product-details answer (obfuscated name a8.d_2, app code): the
// products the store lists go into the screen's product list (productStore), on the main thread.
// Here the served billing client answers that billing is unavailable, with an empty list.
package a8

import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

class d_2(private val activity: ManageCloudActivity) : (Any?) -> Unit {
    override fun invoke(productDetails: Any?) {
        val products = ArrayList<Any?>()
        for (details in productDetails as List<*>) {
            products.add(k2.k_2(details as com.android.billingclient.api.ProductDetails))
        }
        activity.runOnUiThread { activity.productStore?.submitList(products) }
    }
}
