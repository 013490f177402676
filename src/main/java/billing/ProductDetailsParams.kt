package billing

import builders.ProductParamsBuilder

/** One product of a billing flow: the product and the offer token to buy it with. */
class ProductDetailsParams(builder: ProductParamsBuilder) {
    @JvmField
    val productDetails: ProductDetails? = builder.productDetails as ProductDetails?

    @JvmField
    val offerToken: String? = builder.offerToken as String?
}
