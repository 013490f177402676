/*
 * Binds a RecyclerView whose rows are either documents or categories, chosen by the constructor
 * that runs. That constructor fixes mode, the listener type and the diff callback passed to the
 * base. e reports variant as every row's view type, and q builds a holder and binding for the
 * viewType it receives. o later fills that binding with the item A returns for the position.
 * Holders store the binding in secondaryBinding for view type 0 and in binding otherwise, and o
 * picks the same slot by variant.
 */
package app.adapter

import android.view.LayoutInflater
import androidx.databinding.e_2
import androidx.recyclerview.widget.RecyclerView
import app.category.MainNavigator
import app.model.CategoryWithDocs
import app.model.DocumentWithCategoryAndTags
import app.search.actions.SearchMenuHelper
import app.ui.binding.CategoryCardBinding
import app.ui.binding.CategoryCardBindingImpl
import app.ui.binding.ItemBaseBinding
import app.ui.binding.ProfileHeaderBinding
import j1.m0
import Z0.S0_2
import tech.cybevel.ixdavan.R

/**
 * Mode 0 lists documents, mode 1 lists categories; the variant picks one of two item layouts.
 */
class ItemListAdapter2 : S0_2 {
    val mode: Int

    /**
     * Is a MainNavigator in mode 1 and a SearchMenuHelper in mode 0. q casts it accordingly and
     * hands it to each new binding, so a holder keeps the listener it was created with.
     */
    val listener: Any
    /**
     * Is a var read by both e and o, so a change applies to later view-type queries and binds. A
     * holder built under the old value has only the other slot set, and o's ?.let then leaves that
     * holder unbound.
     */
    var variant: Int

    companion object {
        val FIRST_DIFF = ItemDiffCallback(2)
        val SECOND_DIFF = ItemDiffCallback(4)
    }

    constructor(itemListener: MainNavigator, viewType: Int) : super(SECOND_DIFF) {
        this.mode = 1
        this.listener = itemListener
        this.variant = viewType
    }

    constructor(documentListener: SearchMenuHelper, viewType: Int) : super(FIRST_DIFF) {
        this.mode = 0
        this.listener = documentListener
        this.variant = viewType
        ArrayList<Any>()
    }

    /**
     * Both branches return variant, so every position gets the same view type; for example, all
     * rows are 1 when the adapter was built with viewType 1.
     */
    override fun e(position: Int): Int {
        return when (this.mode) {
            0 -> this.variant
            else -> this.variant
        }
    }

    final override fun o(holder: m0, position: Int) {
        when (this.mode) {
            0 -> {
                val buttonHolder = holder as ButtonViewHolder
                // Variant 0 pairs with the ProfileHeaderBinding that q stores in secondaryBinding
                // for view type 0. Any other variant uses the ItemBaseBinding stored in binding.
                if (this.variant == 0) {
                    buttonHolder.secondaryBinding?.let { binding ->
                        binding.setItem(this.A(position) as DocumentWithCategoryAndTags)
                    }

                } else {
                    buttonHolder.binding?.let { binding ->
                        binding.setThumbnailModel(this.A(position) as DocumentWithCategoryAndTags)
                    }
                }
            }
            else -> {
                val labelHolder = holder as LabelViewHolder
                if (this.variant == 0) {
                    labelHolder.secondaryBinding?.let { binding ->
                        binding.U(this.A(position) as CategoryWithDocs)
                        // Marks the title view selected after the item is set. A TextView needs
                        // the selected state for marquee scrolling when its layout asks for it.
                        binding.titleText.isSelected = true
                    }
                } else {
                    labelHolder.binding?.let { binding ->
                        binding.setItem(this.A(position) as CategoryWithDocs)
                        binding.countText.isSelected = true
                    }
                }
            }
        }
    }

    final override fun q(parent: RecyclerView, viewType: Int): m0 {
        val currentListener = this.listener
        when (this.mode) {
            0 -> {
                val documentListener = currentListener as SearchMenuHelper
                val buttonViewHolder: ButtonViewHolder
                // Only view type 0 gets the grid layout. Any other value, not just 1, falls
                // through to the list layout.
                if (viewType == 0) {
                    val headerBinding = e_2.L(
                        LayoutInflater.from(parent.context),
                        R.layout.grid_item_document_search,
                        parent,
                        false,
                        null
                    ) as ProfileHeaderBinding
                    headerBinding.setListener(documentListener)
                    val headerHolder = ButtonViewHolder(headerBinding.c)
                    headerHolder.secondaryBinding = headerBinding
                    return headerHolder
                }
                val baseBinding = e_2.L(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_document_search,
                    parent,
                    false,
                    null
                ) as ItemBaseBinding
                baseBinding.itemModel = documentListener
                buttonViewHolder = ButtonViewHolder(baseBinding.c)
                buttonViewHolder.binding = baseBinding
                return buttonViewHolder
            }
            else -> {
                val itemListener = currentListener as MainNavigator
                val labelViewHolder: LabelViewHolder
                if (viewType == 0) {
                    val cardBinding = e_2.L(
                        LayoutInflater.from(parent.context),
                        R.layout.grid_item_category_user_defined,
                        parent,
                        false,
                        null
                    ) as CategoryCardBinding
                    cardBinding.listener = itemListener
                    cardBinding.titleText.isSelected = true
                    val cardHolder = LabelViewHolder(cardBinding.c)
                    cardHolder.secondaryBinding = cardBinding
                    return cardHolder
                }
                val cardBindingImpl = e_2.L(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_category_user_defined,
                    parent,
                    false,
                    null
                ) as CategoryCardBindingImpl
                cardBindingImpl.setListener(itemListener)
                labelViewHolder = LabelViewHolder(cardBindingImpl.c)
                labelViewHolder.binding = cardBindingImpl
                return labelViewHolder
            }
        }
    }
}
