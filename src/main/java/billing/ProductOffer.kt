package billing

/** An offer of a product: its price label and, for a subscription, the offer token to buy it with. */
class ProductOffer(@JvmField val label: String?, @JvmField val offerToken: String?)
