/*
 * Draws a title badge whose background tint and text color follow a selected flag. The item's
 * title is written when bit 1 or 4 is dirty, and the colors when bit 2 or 4 is dirty.
 * invalidateAll sets bit 4 alone, so the first pass draws both. Setters mark bits under the
 * instance lock and request a rebind, which executeBindings takes in one locked step.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import app.bindings.BindingAdapters
import app.compat.ContextColors
import app.ui.selection.TitleItem
import app.util.Utils

open class TitleBadgeBinding private constructor(view: View, bindings: Array<Any?>) : ViewDataBinding(0, view, null) {
    var item: TitleItem? = null
    var mSelected: Boolean = false
    // bit 1: item, bit 2: selected, bit 4: rebind everything
    var mDirtyFlags: Long = -1L
    // views
    val mboundView0: RelativeLayout
    val mboundView1: TextView

    init {
        this.mboundView0 = (bindings[0] as RelativeLayout).apply {
            tag = null
        }
        this.mboundView1 = (bindings[1] as TextView).apply {
            tag = null
        }
        setRootTag(view)
        invalidateAll()
    }

    constructor(views: View) : this(views, ViewDataBinding.O(views, 2, null))

    override fun executeBindings() {
        var flagsForBindings: Long
        synchronized(this) {
            flagsForBindings = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = item
        val selected = mSelected
        // Mask 5 is bit 1 (item) plus bit 4; a null item clears the text.
        val title = if ((flagsForBindings and 5L) != 0L && model != null) model.title else null
        val selectedFlags = flagsForBindings and 6L
        val color: Int
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                flagsForBindings = flagsForBindings or (if (selected) 16L else 8L)
            }
            // Each state picks one of two color resources for the background tint.
            val resourceColor = if (selected) 2131099710 else 2131100753
            color = ContextColors.getColor(c.context, resourceColor)
        } else {
            color = 0
        }
        // Mask 6 is bit 2 (selected) plus bit 4, the same mask that resolved the color above.
        if ((6L and flagsForBindings) != 0L) {
            if (ViewDataBinding.h >= 21) {
                mboundView0.backgroundTintList = ColorStateList.valueOf(color)
            }
            val context = mboundView1.context
            val resourceColor: Int
            // The text color comes from a theme attribute: colorOnPrimary while selected,
            // colorOnSurface otherwise.
            if (selected) {
                resourceColor = tech.cybevel.ixdavan.R.attr.colorOnPrimary
            } else {
                resourceColor = tech.cybevel.ixdavan.R.attr.colorOnSurface
            }
            mboundView1.setTextColor(Utils.resolveThemeAttrData(context, resourceColor))
        }
        if ((flagsForBindings and 5L) != 0L) {
            BindingAdapters.setText(mboundView1, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0.toLong()) {
            return true
        } }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    /**
     * Ids 21 and 70 are accepted and return true; others return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            21 -> {
                setModel(value as TitleItem?)
            }
            70 -> {
                setSelected(value as Boolean)
            }
            else -> return false
        }
        return true
    }

    fun setModel(model: TitleItem?) {
        item = model

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    fun setSelected(selected: Boolean) {
        mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        w()
        requestRebind()
    }

    companion object {

        const val NO_VIEW_IDS = 0
    }

}
