/*
 * Shows one color swatch. setColorItem stores the item and marks bit 1. executeBindings then picks
 * the dot's drawable from the item's selected flag and tints the dot with the item's color code.
 * Dirty bits are swapped out under a lock, and bit 2, set by invalidateAll, forces the first bind.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.e_2 as ViewDataBinding
import com.bumptech.glide.c_2
import app.model.storage.ColorItem

open class ColorPickerItemBinding private constructor(view: View, os: Array<Any?>) : ViewDataBinding(0, view, null) {

    private var colorItem: ColorItem? = null
    val colorDot: ImageView = os[1] as ImageView
    private var dirtyFlags: Long = -1
    private val container: FrameLayout = os[0] as FrameLayout

    constructor(view: View) : this(view, ViewDataBinding.O(view, 2, null))

    init {
        colorDot.setTag(null)
        container.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0L
        }

        val cw = colorItem
        var i = 0
        var colorCode = 0
        var dr: Drawable? = null
        // Mask 3 is item (1) or full rebind (2). With a null item, i and colorCode stay 0, so the
        // unselected drawable is used and the color filter gets 0.
        val j2 = j and 3L

        if (j2 != 0L) {
            cw?.let {
                i = if (it.selected) 1 else 0
                val color = it.colorCode
                colorCode = color
                color
            }

            if (j2 != 0L) {
                j = if (i != 0) (j or 8L)
                else (j or 4L)
            }

            val ctx: Context = colorDot.context
            dr = c_2.u(
                ctx,
                if (i != 0) 2131230873
                else 2131230872
            )

            // i is reused here. After it has chosen the drawable by selection, it holds the color
            // code that is passed to setColorFilter.
            i = colorCode
        }

        if ((j and 3L) != 0L) {
            colorDot.setImageDrawable(dr)
            colorDot.setColorFilter(i)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Only id 42 is recognized; any other id returns false so the caller can try elsewhere.
     */
    override fun setVariable(i: Int, o: Any?): Boolean {
        return when (i) {
            42 -> {
                setColorItem(o as ColorItem?)
                true
            }
            else -> false
        }
    }

    fun setColorItem(m: ColorItem?) {
        this.colorItem = m
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): ColorPickerItemBinding =
            androidx.databinding.e_2.L<ColorPickerItemBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_color, parent, attachToParent, null)

        const val zero = 0
    }
}
