/*
 * Binds one selectable row that shows an item title, a colored bar and an icon. Three setters
 * (item, selected, highlighted) each set their own dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and applies only the affected view groups. Bit 8 is
 * the full-rebind bit, and it appears in every mask.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.e_2 as ViewDataBinding
import app.model.AeroCategory
import app.util.ContextColors
import tech.cybevel.ixdavan.R

open class SelectionRowBinding private constructor(
    view: View,
    array: Array<Any?>,
) : ViewDataBinding(0, view, null) {

    var mItem: AeroCategory? = null
    val rootLayout: LinearLayout
    var mHighlighted: Boolean = false
    var mSelected: Boolean = false
    val colorBar: LinearLayout
    val titleView: TextView
    val iconView: ImageView
    /**
     * Bits: 1 is selected, 2 is item, 4 is highlighted and 8 is a full rebind.
     */
    var mDirtyFlags: Long = -1L

    constructor(view: View) : this(view, ViewDataBinding.O(view, 4, null))

    init {
        rootLayout = array[0] as LinearLayout
        rootLayout.tag = null
        colorBar = array[1] as LinearLayout
        colorBar.tag = null
        titleView = array[2] as TextView
        titleView.tag = null
        iconView = array[3] as ImageView
        iconView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val selected = mSelected
        val item = mItem
        val isHighlighted = mHighlighted
        var clickable = false
        // A row that is already selected becomes neither clickable nor focusable, so it cannot be
        // picked again.
        if ((flags and 9L) != 0L) {
            clickable = !selected
        }
        var title: String? = null
        if ((flags and 10L) != 0L) {
            if (item != null) {
                title = item.title
            }
        }
        var color = 0
        var vis = 0
        // Highlighted rows get the accent bar and a visible icon (0, VISIBLE). Other rows get the
        // light translucent accent and a GONE icon (8).
        if ((flags and 12L) != 0L) {
            val colorRes = if (isHighlighted) R.color.colorAccent else R.color.colorAccent_light_trans
            vis = if (isHighlighted) 0 else 8
            color = ContextCompat.getColor(root.context, colorRes)
        }
        // -1: dimmed, 0: default, 1: highlighted
        var textState = 0
        // Mask 13 covers both the selected and the highlighted bits. For example, highlighted true
        // and selected true gives state 1, because highlighting takes precedence over the dimmed
        // selected state.
        if ((flags and 13L) != 0L) {
            textState = if (isHighlighted) 1 else if (selected) -1 else 0
        }
        if ((flags and 9L) != 0L) {
            rootLayout.setClickable(clickable)
            rootLayout.setFocusable(clickable)
        }
        if ((flags and 12L) != 0L) {
            colorBar.setBackground(ColorDrawable(color))
            iconView.setVisibility(vis)
        }
        if ((flags and 10L) != 0L) {
            BindingAdapters.setTextOrHide(titleView, title)
        }
        if ((flags and 13L) != 0L) {
            val context = titleView.context
            when (textState) {
                -1 -> {
                    // The dimmed state uses a fixed color resource and drops the title to 70%
                    // alpha. The other two states restore full alpha.
                    titleView.setTextColor(ContextCompat.getColor(context, 2131099777))
                    titleView.alpha = 0.7f
                }
                0 -> {
                    titleView.setTextColor(ContextColors.getThemeColor(context, R.attr.colorOnSurface))
                    titleView.alpha = 1.0f
                }
                1 -> {
                    titleView.setTextColor(ContextColors.getThemeColor(context, R.attr.colorPrimary))
                    titleView.alpha = 1.0f
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 8 is part of masks 9, 10, 12 and 13, so a full rebind refreshes every view group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Returns false for any id other than the three this row accepts.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            23 -> setSelected(value as Boolean)
            14 -> setItem(value as AeroCategory?)
            64 -> setHighlighted(value as Boolean)
            else -> return false
        }
        return true
    }

    fun setItem(item: AeroCategory?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        w()
        requestRebind()
    }

    fun setSelected(selected: Boolean) {
        mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    fun setHighlighted(highlighted: Boolean) {
        mHighlighted = highlighted
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        w()
        requestRebind()
    }
}
