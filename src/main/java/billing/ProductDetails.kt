package billing

import com.android.billingclient.api.ProductDetails as StoreDetails

/** A store product as the purchase list shows it; details is the billing client's own product. */
open class ProductDetails(@JvmField val details: StoreDetails) {
    val title: String get() = details.title

    val description: String get() = details.description

    val subscriptionOffers: List<StoreDetails.SubscriptionOfferDetails>? get() = details.subscriptionOfferDetails

    /** The offer to buy: the one-time price, or else the first subscription offer with its token. */
    fun offer(): ProductOffer? {
        details.oneTimePurchaseOfferDetails?.let { return ProductOffer(it.formattedPrice, null) }
        val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return null
        return ProductOffer(offer.pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice, offer.offerToken)
    }
}
