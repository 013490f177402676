/*
 * Binds one thumbnail card in a selective-share grid. The file drives the thumbnail, the one-based
 * page number, the selected badge and the elevation. The listener is used only when the card is
 * tapped. Setters set dirty bits, and executeBindings applies them. On a tap, the listener's share
 * activity gets a rebuilt list in which the tapped item's selected flag is flipped. The activity's
 * adapter, pending list, selected count and enabled flag are then updated together.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import app.imagecache.RotateTransformation
import app.listener.ClickListener
import app.listener.OnItemClickListener
import app.model.FileWithPosition
import app.share.ShareListener
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import tech.cybevel.ixdavan.R

open class SharedFileItemBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(0, view, null), OnItemClickListener {

    var mFile: FileWithPosition? = null
    var mListener: ShareListener? = null
    val card: MaterialCardView
    val thumbnail: ImageView
    /**
     * Bits: 1 is file, 2 is listener and 4 is a full rebind. The listener bit matches no view
     * mask.
     */
    var mDirtyFlags: Long = -1L
    val pageView: TextView
    val badge: ImageView
    val clickListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.O(view, 4, null))

    init {
        card = bindings[0] as MaterialCardView
        thumbnail = bindings[1] as ImageView
        mDirtyFlags = -1L
        card.tag = null
        thumbnail.tag = null
        pageView = bindings[2] as TextView
        pageView.tag = null
        badge = bindings[3] as ImageView
        badge.tag = null
        setRootTag(view)
        clickListener = ClickListener(1, 0, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = mFile
        var isSelected = false
        var elevation = 0f
        var check: Int = 0
        var number: String? = null
        var title = 0
        // Mask 5 matches a file change or a full rebind. For example, position 2 unselected gives
        // number "3", a visible page label (0) and a GONE badge (8). When the item is selected,
        // those two visibilities swap.
        if ((flags and 5L) != 0L) {
            var position = 0
            if (page != null) {
                isSelected = page.selected
                position = page.position
            }
            elevation = card.getResources().getDimension(
                if (isSelected) R.dimen.card_view_elevated else R.dimen.card_view_elevation,
            )
            check = if (isSelected) 0 else 8
            title = if (isSelected) 8 else 0
            number = (position + 1).toString()
        }
        if ((flags and 4L) != 0L) {
            card.setOnClickListener(clickListener)
        }
        if ((flags and 5L) != 0L) {
            c_2.T(card, isSelected)
            c_2.U(card, elevation)
            // This group requires a non-null file whenever bit 1 or bit 4 is set.
            val fileWithPosition = page!!
            val absolutePath = fileWithPosition.file.absolutePath
            // Paths ending in ".pdf" are loaded as a bitmap from the whole FileWithPosition
            // object. Other paths are loaded by absolute path with the item's rotation applied.
            if (absolutePath.endsWith(".pdf")) {
                Glide.with(thumbnail.context.applicationContext).asBitmap().load(fileWithPosition)
                    .diskCacheStrategy(q2.l_2.d).into(thumbnail)
            } else {
                val request = Glide.with(thumbnail.context.applicationContext)
                    .load(fileWithPosition.file.absolutePath)
                val rotation = fileWithPosition.rotation
                val transformation = RotateTransformation(rotation)
                request.transform(transformation).into(thumbnail)
            }
            BindingAdapters.setTextOrHide(pageView, number)
            pageView.setVisibility(title)
            badge.setVisibility(check)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 4 is in both masks, 5 and 4, so a full rebind also reattaches the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            42 -> setFile(value as FileWithPosition?)
            11 -> setListener(value as ShareListener?)
            else -> return false
        }
        return true
    }

    fun setListener(listener: ShareListener?) {
        this.mListener = listener
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 2L
        }
        w()
        requestRebind()
    }

    fun setFile(file: FileWithPosition?) {
        this.mFile = file
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    /**
     * Ignored when no listener is set. Otherwise the file must be non-null.
     */
    override fun onItemClick(view: View, i: Int) {
        val item = mFile
        val listener: ShareListener? = mListener
        if (listener != null) {
            val clicked = item!!
            val shareActivity = listener.activity
            // Items are matched by position, so every pending item with the tapped position is
            // replaced by the toggled copy.
            val itemList = shareActivity.pendingItems.map {
                if (it.position == clicked.position) {
                    clicked.copy(selected = !clicked.selected)
                } else {
                    it
                }
            }
            shareActivity.selectiveShareAdapter.submitList(itemList)
            // The pending list is replaced by a fresh ArrayList, separate from the list handed to
            // the adapter.
            shareActivity.pendingItems = ArrayList(itemList)
            shareActivity.binding.setSelectedIndex(shareActivity.pendingItems.count {
                it.selected
            })
            val ms = shareActivity.binding
            // The flag is enabled only when every pending item is selected. For example, 3 of 3
            // selected gives true, and 2 of 3 gives false.
            ms.setEnabled(ms.selectedIndex == shareActivity.pendingItems.size)
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): SharedFileItemBinding =
            androidx.databinding.e_2.L<SharedFileItemBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_selective_share, parent, attachToParent, null)

        const val INITIAL_STATE: Int = 0
    }
}
