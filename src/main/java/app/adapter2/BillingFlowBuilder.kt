package app.adapter2

import android.view.LayoutInflater
import android.view.View
import androidx.work.z_2
import billing.ProductDetailsParams
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.textfield.TextInputEditText
import params.UpdateParamsBuilder
import tech.cybevel.ixdavan.R

/**
 * Two things under one name: the phone-number dialog's views (layout text_input_layout: the root
 * and the number field, which the dialog code reads as textInput and phoneInput), and the builder
 * of a billing flow (BillingFlowParams.Builder: its products and subscription update settings).
 */
class BillingFlowBuilder {
    lateinit var root: View
    lateinit var textInput: TextInputEditText
    val phoneInput: TextInputEditText get() = textInput

    /** The products to buy, as ProductDetailsParams. */
    var productParamsList: ArrayList<Any?>? = null
    var updateParams: UpdateParamsBuilder? = null

    constructor(root: View, textInput: TextInputEditText) {
        this.root = root
        this.textInput = textInput
    }

    /** The billing flow builder; the arguments are the builder's unused flags. */
    constructor(kind: Int, unused: Boolean)

    /** The billing client's flow parameters for the collected products. */
    fun build(): BillingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productParamsList.orEmpty().map { item ->
            val params = item as ProductDetailsParams
            val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(params.productDetails!!.details)
            params.offerToken?.let { builder.setOfferToken(it) }
            builder.build()
        })
        .build()

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BillingFlowBuilder {
            val view = inflater.inflate(R.layout.text_input_layout, null, false)
            val input = z_2.i<TextInputEditText>(view, R.id.text_input_field)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_input_field))
            return BillingFlowBuilder(view, input)
        }
    }
}
