package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2 as ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import app.drawing.ShapeBuilder
import app.model.ScannedMedia
import util.BindingAdapters

/**
 * Shows a scanned page thumbnail with a one-based page number. An index of -1 hides the number and
 * changes the shape and margin.
 */
class PageThumbBinding private constructor(
    root: View,
    rootLayout: ConstraintLayout,
    thumbImage: ShapeableImageView,
    indexText: TextView
) : ViewDataBinding(0, root, null) {
    var mPage: ScannedMedia? = null
    var mPageIndex = 0
    var mDirtyFlags: Long = -1

    val thumbImage: ShapeableImageView
    val indexText: TextView

    init {
        rootLayout.tag = null
        this.thumbImage = thumbImage
        this.thumbImage.tag = null
        this.indexText = indexText.also {
            it.tag = null
        }
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.O(root, 3, null))
    private constructor(root: View, bindings: Array<Any?>) : this(
        root,
        bindings[0] as ConstraintLayout, bindings[1] as ShapeableImageView, bindings[2] as TextView
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 4 is in both masks tested in executeBindings, so a full rebind touches the image and
            // the number.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            42 -> setPage(variable as ScannedMedia?)
            66 -> setPageIndex(variable as Int)
            else -> {
                return false
            }
        }
        return true
    }

    fun setPage(page: ScannedMedia?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        w()
        requestRebind()
    }

    fun setPageIndex(pageIndex: Int) {
        mPageIndex = pageIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        w()
        requestRebind()
    }

    /**
     * Flag bits are 1 page, 2 pageIndex and 4 everything.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: ScannedMedia? = mPage
        val pageIndex: Int = mPageIndex
        var dirtyFlagsVisible = 0
        var textViewBindingVariable: String? = null
        var textViewBindingVariablePageIndex: String? = null
        if (dirtyFlags and 0x7L != 0L) {
            textViewBindingVariable = page?.uri
            val indexFlags = dirtyFlags and 0x6L
            if (indexFlags != 0L) {
                // An index of -1 hides the page number
                val isTemp = pageIndex == -1
                if (indexFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isTemp) 0x10L else 0x8L
                }
                // The number shown is one-based, so index 0 shows "1".
                textViewBindingVariablePageIndex = (pageIndex + 1).toString()
                dirtyFlagsVisible = if (isTemp) View.GONE else View.VISIBLE
            }
        }
        // Also reruns on an index-only change, because the corner shape and margins depend on
        // pageIndex.
        if (dirtyFlags and 0x7L != 0L) {
            val thumb = thumbImage
            (Glide.with(thumb.context.applicationContext).load(textViewBindingVariable)
                .h(2131230966) as RequestBuilder<*>).into(thumb)
            val dimension: Float
            // For a numbered page, one dimension sets both the corner size and the margin on all
            // four sides. For -1, a different corner size is used and the margin is 0.
            if (pageIndex != -1) {
                dimension = thumb.context.resources.getDimension(2131166007)
                val shapeBuilder = ShapeBuilder()
                shapeBuilder.setAllCornerSizes(dimension)
                thumb.setShapeAppearanceModel(shapeBuilder.build())
            } else {
                val shapeBuilder = ShapeBuilder()
                shapeBuilder.setAllCornerSizes(thumb.context.resources.getDimension(2131166006))
                thumb.setShapeAppearanceModel(shapeBuilder.build())
                dimension = 0.0f
            }
            // Needs the thumb's layout params to be MarginLayoutParams.
            val layoutParams = thumb.layoutParams as ViewGroup.MarginLayoutParams
            val margin = dimension.toInt()
            layoutParams.setMargins(margin, margin, margin, margin)
            // Assigning the params back makes the new margins take effect.
            thumb.layoutParams = layoutParams
        }
        if (dirtyFlags and 0x6L != 0L) {
            textViewBindingVariablePageIndex.let { BindingAdapters.setText(indexText, it) }
            indexText.setVisibility(dirtyFlagsVisible)
        }
    }
}
