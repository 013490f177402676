/*
 * Binds one purchasable product to a row showing its title, description and offer label, and
 * starts a purchase when the button is tapped. setProductDetails and setCloudHandler store their
 * values and OR bits 1 and 2 into mDirtyFlags, and invalidateAll sets 4. executeBindings updates
 * the texts on bit 1 or 4 and attaches the click handler only on bit 4. onClick reaches the
 * activity through the stored handler, builds product parameters from the stored product and its
 * offer, and passes them to the activity's billing client.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2 as ViewDataBinding
import billing.ProductDetails
import billing.ProductDetailsParams
import billing.ProductOffer
import app.adapter2.BillingFlowBuilder
import builders.ProductParamsBuilder
import callback.ClickListener
import callback.OnItemClickListener
import app.cloud.CloudHandler
import collect.ImmutableLists
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.material.button.MaterialButton
import params.UpdateParamsBuilder
import util.BindingAdapters

open class ProductButtonBinding private constructor(
    root: View,
    rootLayout: ConstraintLayout,
    purchaseButton: MaterialButton,
    titleText: TextView,
    priceText: TextView
) : ViewDataBinding(0, root, null), OnItemClickListener {
    var mProductDetails: ProductDetails? = null
    var mCloudHandler: CloudHandler? = null
    var mDirtyFlags: Long = -1

    val purchaseButton: MaterialButton
    val titleText: TextView
    val priceText: TextView
    val clickHandler: ClickListener

    init {
        this.purchaseButton = purchaseButton
        this.purchaseButton.tag = null
        rootLayout.tag = null
        this.titleText = titleText
        this.titleText.tag = null
        this.priceText = priceText.also {
            it.tag = null
        }
        setRootTag(root)
        clickHandler = ClickListener(1, 0, this)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.O(root, 4, null))
    private constructor(root: View, bindings: Array<Any?>) : this(
        root,
        bindings[0] as ConstraintLayout, bindings[3] as MaterialButton,
        bindings[1] as TextView, bindings[2] as TextView
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            42 -> setProductDetails(variable as ProductDetails?)
            11 -> setCloudHandler(variable as CloudHandler?)
            else -> {
                return false
            }
        }
        return true
    }

    fun setProductDetails(productDetails: ProductDetails?) {
        mProductDetails = productDetails
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        w()
        requestRebind()
    }

    fun setCloudHandler(cloudHandler: CloudHandler?) {
        mCloudHandler = cloudHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        w()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val productDetails: ProductDetails? = mProductDetails
        var productDetailsPrice: String? = null
        var productOfferVal: ProductOffer? = null
        var productDetailsTitle: String? = null
        var productDetailsDescription: String? = null
        // 0x5 covers the product bit or a full rebind. The handler bit 2 triggers no view update
        // because the handler is read only when the button is clicked.
        if (dirtyFlags and 0x5L != 0L) {
            if (productDetails != null) {
                productDetailsTitle = productDetails.title
                productDetailsDescription = productDetails.description
                productOfferVal = productDetails.offer()
            }
            // The button text is the offer's label. With no product, or a product without an
            // offer, it is null.
            productDetailsPrice = productOfferVal?.label
        }
        if (dirtyFlags and 0x4L != 0L) {
            purchaseButton.setOnClickListener(clickHandler)
        }
        if (dirtyFlags and 0x5L != 0L) {
            BindingAdapters.setText(purchaseButton, productDetailsPrice)
            // priceText receives the description, while the offer label goes on the button.
            BindingAdapters.setText(titleText, productDetailsTitle)
            BindingAdapters.setText(priceText, productDetailsDescription)
        }
    }

    override fun onClick(view: View?, position: Int) {
        val productDetails = mProductDetails
        val cloudHandler = mCloudHandler
        // Without a cloud handler the tap does nothing.
        if (cloudHandler != null) {
            val activity = cloudHandler.activity
            val dialog = activity.paymentHandler
            if (dialog != null) {
                // Any dialog held in paymentHandler is dismissed before the billing flow starts.
                dialog.dismiss()
            }
            // The chosen product is recorded on the activity before launching.
            activity.selectedProduct = productDetails
            val productParamsBuilder = ProductParamsBuilder(21, false)
            productParamsBuilder.productDetails = productDetails
            // A product must be bound, or the non-null assertion throws. The offer token is copied
            // only when both the offer and its token exist.
            if (productDetails!!.offer() != null) {
                val offerToken = productDetails.offer()!!.offerToken
                if (offerToken != null) {
                    productParamsBuilder.offerToken = offerToken
                }
            }
            // These checks throw NullPointerException with the given messages. The second applies
            // only to products whose subscriptionOffers is non-null and that have no offer token.
            java.util.Objects.requireNonNull(
                productParamsBuilder.productDetails as ProductDetails?,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            if ((productParamsBuilder.productDetails as ProductDetails).subscriptionOffers != null) {
                java.util.Objects.requireNonNull(
                    productParamsBuilder.offerToken as String?,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions."
                )
            }
            val productDetailsParams = ProductDetailsParams(productParamsBuilder)
            val paramsArray = arrayOf<Any?>(productDetailsParams)
            // The single params object is wrapped as a one-element immutable list, then copied
            // into an ArrayList for the builder.
            BindingAdapters.checkElementsNotNull(1, paramsArray)
            val productParamsList = ImmutableLists.asImmutableList(1, paramsArray)
            val billingFlowBuilder = BillingFlowBuilder(20, false)
            val updateParamsBuilder = UpdateParamsBuilder()
            // The update params are marked enabled and attached before build.
            updateParamsBuilder.enabled = true
            billingFlowBuilder.updateParams = updateParamsBuilder
            billingFlowBuilder.productParamsList = ArrayList<Any?>(productParamsList)
            val billingFlowParams = billingFlowBuilder.build()
            // The billing flow is launched with the activity as its host.
            activity.billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    companion object {
        /**
         * Passes the list_item_product layout id together with the caller's parent and attach
         * flag.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): ProductButtonBinding =
            androidx.databinding.e_2.L<ProductButtonBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_product, parent, attachToParent, null)
    }
}
