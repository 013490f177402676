/*
 * Colors and toggles a list screen. The category's baseColor tints the primary FAB and
 * color-filters the icon view when bit 1 or 4 is dirty. The expanded flag swaps the content layout
 * and the list when bit 2 or 4 is dirty. Setters mark bits under the instance lock and request a
 * rebind, and executeBindings takes and clears them in one locked step.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.e_2 as ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import tech.cybevel.ixdavan.R

class ListScreenBinding3 private constructor(view: View, bindings: Array<Any?>) : MainContentBindingBase(
    view,
    bindings[9] as FrameLayout,
    bindings[4] as ExtendedFloatingActionButton,
    bindings[2] as LinearLayout,
    bindings[8] as FrameLayout,
    bindings[1] as RecyclerView,
    bindings[7] as ExtendedFloatingActionButton,
    bindings[6] as MaterialToolbar
) {
    // bit 1: model, bit 2: expanded, bit 4: rebind everything
    var mDirtyFlags: Long = -1L
    val mIconView: ImageView

    init {
        this.primaryFab.tag = null
        this.contentLayout.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        this.mIconView = bindings[3] as ImageView
        this.mIconView.tag = null
        this.list.tag = null
        setRootTag(view)

        invalidateAll()
    }

    /**
     * The array has 10 slots, and slots 5 to 9 come from the ids in sViewsWithIds.
     */
    constructor(views: View) : this(views, ViewDataBinding.O(views, 10, sViewsWithIds))

    override fun executeBindings() {
        var flagsForBindings: Long
        synchronized(this) {
            flagsForBindings = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        val expanded = mExpanded
        var contentVisibility = View.VISIBLE
        // With a null model the color is 0, which as an ARGB int is fully transparent, so both the
        // tint and the filter become transparent.
        val modelCategoryBaseColorInt = if ((flagsForBindings and 5L) != 0L && model != null) model.baseColor else 0
        val expandedFlags = flagsForBindings and 6L
        val listVisibility: Int
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                flagsForBindings = flagsForBindings or (if (expanded) 64L else 32L)
            }
            val collapsed = !expanded
            // Worked example: expanded true hides the list and shows contentLayout; false shows
            // the list and hides contentLayout, so only one of them is visible.
            listVisibility = if (expanded) View.GONE else View.VISIBLE
            if ((flagsForBindings and 6L) != 0L) {
                flagsForBindings = flagsForBindings or (if (collapsed) 16L else 8L)
            }
            if (collapsed) {
                contentVisibility = View.GONE
            }
        } else {
            // This fallback is never written, because the visibility block below checks the same
            // mask 6.
            listVisibility = View.VISIBLE
        }
        if (flagsForBindings and 5.toLong() != 0.toLong()) {
            primaryFab.backgroundTintList = ColorStateList.valueOf(modelCategoryBaseColorInt)
            this.mIconView.setColorFilter(modelCategoryBaseColorInt)
        }
        if (flagsForBindings and 6.toLong() != 0.toLong()) {
            contentLayout.visibility = contentVisibility
            list.visibility = listVisibility
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0.toLong()) {
            return true
        } }
        return false
    }

    override fun invalidateAll() {
        // Bit 4 alone is in both mask 5 and mask 6, so the first pass sets the color and both
        // visibilities.
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    /**
     * Ids 14 and 41 return true; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            14 -> {
                setModel((value as Category?))
                return true
            }
            41 -> {
                setExpanded(value as Boolean)
                return true
            }
        }
        return false
    }

    override fun setModel(model: Category?) {
        this.mModel = model
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1.toLong() }
        w()
        requestRebind()
    }

    override fun setExpanded(expanded: Boolean) {
        this.mExpanded = expanded
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2.toLong() }
        w()
        requestRebind()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.decorative_shape, 5)
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.fab, 7)
            sViewsWithIds.put(R.id.sheet, 8)
            sViewsWithIds.put(R.id.bottom_bar, 9)
        }
    }
}
