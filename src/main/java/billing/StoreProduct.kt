package billing

import com.android.billingclient.api.ProductDetails

/** A storage product picked for purchase: its title and one-time offer (the formatted price). */
class StoreProduct(private val details: ProductDetails) {
    val title: String get() = details.title

    fun getOffer(): Offer? = details.oneTimePurchaseOfferDetails?.let { Offer(it.formattedPrice) }

    class Offer(val price: String)
}
