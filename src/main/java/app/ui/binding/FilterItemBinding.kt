package app.ui.binding

import app.adapter.PageState
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import filter.FilterListener
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.edit.FilterActivity
import util.BindingAdapters

class FilterItemBinding private constructor(
    root: View,
    imageView: ImageView,
    cardView: MaterialCardView,
    nameText: TextView,
    divider: View
) : CardBindingBase(root, imageView) {

    /**
     * Starts with every bit set, but init then calls invalidateAll, which replaces it with 16.
     */
    var mDirtyFlags: Long = -1

    val cardView: MaterialCardView
    val nameText: TextView
    val divider: View

    init {
        imageView.tag = null
        this.cardView = cardView
        this.cardView.tag = null
        this.nameText = nameText
        this.nameText.tag = null
        this.divider = divider
        divider.tag = null
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /**
         * R.id.divider is looked up by id and placed in slot 4 of the five-slot array filled by
         * the secondary constructor.
         */
        val sViewIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.divider, 4)
        }
    }

    constructor(root: View) : this(root, ViewDataBinding.O(root, 5, sViewIds))

    private constructor(root: View, bindings: Array<Any?>) : this(
        root,
        bindings[1] as ImageView,
        bindings[0] as MaterialCardView,
        bindings[2] as TextView,
        bindings[3] as View
    ) {
        bindings[4] as MaterialCardView
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of every mask tested in executeBindings, so this alone forces every
            // view to be rebound.
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            42 -> setFilter(variable as PageState?)
            46 -> variable as FilterListener?
            70 -> setSelected(variable as Boolean)
            64 -> {
                mShowDivider = variable as Boolean
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                w()
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun setFilter(filter: PageState?) {
        mFilter = filter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        w()
        requestRebind()
    }

    override fun setSelected(selected: Boolean) {
        mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        w()
        requestRebind()
    }

    /**
     * Flag bits are 1 filter, 4 selected, 8 showDivider and 0x10 everything. They are copied and
     * cleared under the lock, so a setter running during this pass marks a new pass and is not
     * lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val filter = mFilter
        val selected = mSelected
        val showDivider = mShowDivider
        var nameTextVal: String? = null
        var dividerVISIBLE = 0
        if (dirtyFlags and 0x11L != 0L) {
            nameTextVal = if (filter != null) filter.label else null
        }
        if (dirtyFlags and 0x18L != 0L) {
            if (dirtyFlags and 0x18L != 0L) {
                dirtyFlags = dirtyFlags or if (showDivider) 0x40L else 0x20L
            }
            // INVISIBLE rather than GONE, so a hidden divider still takes up its space.
            dividerVISIBLE = if (showDivider) View.VISIBLE else View.INVISIBLE
        }
        // Loads the icon from filter.pageIndex, so a non-null filter must be set before any pass
        // where bit 1 or 0x10 is set, including the first.
        if (dirtyFlags and 0x11L != 0L) {
            imageView.let { view ->
                Glide.with(view.context).load(FilterActivity.filterIcons[filter!!.pageIndex]).into(view)
            }
            nameTextVal.let { BindingAdapters.setText(nameText, it) }
        }
        if (dirtyFlags and 0x14L != 0L) {
            c_2.I(cardView, selected)
        }
        if (dirtyFlags and 0x18L != 0L) {
            divider.visibility = dividerVISIBLE
        }
    }
}
