package builders

/** Collects a billing flow product's details and offer token (ProductDetailsParams' builder). */
class ProductParamsBuilder(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
    @JvmField
    var productDetails: Any? = null

    @JvmField
    var offerToken: Any? = null
}
