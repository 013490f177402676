/*
 * Binds one cloud document row to its views. The setters store a document, handler, position or
 * selection flag, mark a dirty bit and request a rebind. executeBindings later copies the stored
 * values into the card, texts, icon and thumbnail. Dirty bits are read and cleared under a lock,
 * so a setter that runs during a bind is picked up on the next pass. Taps on the card and the
 * icon, and long presses on the card, are handed to the ManageCloudActivity reached through the
 * handler, so none of them does anything until a handler is set.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import app.adapter.DocumentListAdapter2
import app.cloud.CloudDocHandler
import app.model.storage.CloudDoc
import binding.BindingAdapters
import app.callbacks.MultiCallback
import format.SizeFormatter
import n.k_2
import P7.I_2
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import callback.ClickListener
import callback.ItemLongClickListener
import callback.LongClickHandler
import callback.OnItemClickListener
import java.util.ArrayList

open class CloudDocItemBinding private constructor(view: View, os: Array<Any?>) : ViewDataBinding(0, view, null), ItemLongClickListener, OnItemClickListener {
    private var cloudDoc: CloudDoc? = null
    private var handler: CloudDocHandler? = null
    private val iconView: ImageView = os[5] as ImageView
    private var position: Int = 0
    private val thumbnail: ImageView
    private val dateText: TextView
    /**
     * Dirty bits are 1 position, 2 document, 4 handler, 8 selection and 16 full rebind. The
     * initial -1 is replaced with 16 by the invalidateAll call in init before any bind runs.
     */
    private var dirtyFlags: Long = -1
    private val card: MaterialCardView
    private val titleText: TextView
    private val sizeText: TextView
    private var selected: Boolean = false
    private val longClickListener: LongClickHandler?
    private val clickListener: ClickListener
    private val menuClickListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.O(view, 6, null)) {}
    /**
     * The bound-view array has fixed slots: 0 card, 1 thumbnail, 2 title, 3 date, 4 size and 5
     * icon.
     */
    init {
        thumbnail = os[1] as ImageView
        dateText = os[3] as TextView
        card = os[0] as MaterialCardView
        titleText = os[2] as TextView
        sizeText = os[4] as TextView
        card.setTag(null)
        titleText.setTag(null)
        sizeText.setTag(null)
        iconView.setTag(null)
        thumbnail.setTag(null)
        dateText.setTag(null)
        setRootTag(view)
        longClickListener = LongClickHandler(this)
        // The first argument comes back as the i argument of onClick. Id 3 is attached to the icon
        // and shows the item menu; id 1 is attached to the card and toggles selection.
        clickListener = ClickListener(3, 0, this)
        menuClickListener = ClickListener(1, 0, this)
        // Sets only bit 16, so the first bind also installs the listeners.
        invalidateAll()
    }

    /**
     * Takes a snapshot of the dirty bits and clears them, then touches only the views whose inputs
     * changed. Bit 2 or 16 refreshes the texts and thumbnail, bit 8 or 16 refreshes the selection
     * styling, and bit 16 installs the listeners.
     */
    override fun executeBindings() {
        var flags: Long
        val title: String?
        val size: Long
        val preview: String?
        val categoryTitle: String?
        val cardDimension: Float
        var iconDrawable: Drawable? = null
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val doc = this.cloudDoc
        val isSelected = this.selected
        // Mask 18 is document (2) or full rebind (16). With a null document, every field falls
        // back to null and the size to 0, so the row's texts are overwritten rather than left from
        // an earlier document.
        if ((flags and 18) != 0L && doc != null) {
            title = doc.title
            size = doc.size
            categoryTitle = doc.categoryTitle
            preview = doc.preview
        } else {
            size = 0
            preview = null
            title = null
            categoryTitle = null
        }

        // Mask 24 is selection (8) or full rebind (16). For example, setSelected(true) leaves
        // flags at 8, so 8 and 24 gives 8 and the selected dimension and drawable are chosen.
        val selectionBits = flags and 24

        if (selectionBits != 0L) {
            if (selectionBits != 0L) {
                flags = flags or if (isSelected) 320L else 160L
            }
            if (isSelected) {
                cardDimension = this.card.resources.getDimension(2131166027)
            } else {
                cardDimension = this.card.resources.getDimension(2131165990)
            }
            iconDrawable = c_2.u(
                this.iconView.context,
                if (isSelected) {
                    2131230863
                } else {
                    2131230977
                }
            )
        } else {
            cardDimension = 0f
        }

        // The listeners depend on no variable, so they are set only on the full rebind and not on
        // every item update.
        if ((flags and 16) != 0L) {
            this.card.setOnClickListener(this.menuClickListener)
            this.card.setOnLongClickListener(this.longClickListener)
            this.iconView.setOnClickListener(this.clickListener)
        }

        // Uses the same mask as the selection branch above, so cardDimension and iconDrawable
        // always come from that branch here.
        if ((flags and 24) != 0L) {
            c_2.T(this.card, isSelected)
            c_2.U(this.card, cardDimension)
            this.iconView.setImageDrawable(iconDrawable)
        }

        if ((flags and 18) != 0L) {
            this.sizeText.text = SizeFormatter.formatSize(size)
            BindingAdapters.setText(this.dateText, categoryTitle)
            // The thumbnail load uses the application context, and preview may be null when no
            // document is set.
            Glide.with(this.thumbnail.context.applicationContext)
                .load(preview)
                .h(2131230967)
                .into(this.thumbnail)
            BindingAdapters.setText(this.titleText, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Maps generic variable ids to the typed setters and returns false for an id this layout does
     * not hold. The casts to Int and Boolean are non-null, so passing null for those ids throws.
     */
    override fun setVariable(i: Int, o: Any?): Boolean {
        when (i) {
            56 -> {
                setPosition(o as Int)
                return true
            }
            17 -> {
                setCloudDoc(o as CloudDoc?)
                return true
            }
            46 -> {
                setHandler(o as CloudDocHandler?)
                return true
            }
            64 -> {
                setSelected(o as Boolean)
                return true
            }
            else -> return false
        }
    }

    /**
     * Every setter keeps the same order: store the value, OR its bit under the lock, call w(),
     * then requestRebind. The bit is set before the rebind request so the pending bind sees it.
     */
    fun setCloudDoc(q: CloudDoc?) {
        this.cloudDoc = q
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        w()
        requestRebind()
    }

    /**
     * Bit 4 is in none of the masks that executeBindings tests. The handler is read only when a
     * click arrives, so a new handler causes no view update.
     */
    fun setHandler(r: CloudDocHandler?) {
        this.handler = r
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        w()
        requestRebind()
    }

    /**
     * Bit 1 is in none of the binding masks either. The position is read only by the click
     * methods.
     */
    fun setPosition(o1: Int) {
        this.position = o1
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        w()
        requestRebind()
    }

    fun setSelected(p: Boolean) {
        this.selected = p
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        w()
        requestRebind()
    }

    /**
     * With i equal to 3 (icon), builds a one-item list and shows a popup menu for this document.
     * With i equal to 1 (card), toggles the converted row position only while an action mode
     * exists. Both paths require the activity to be at least STARTED.
     */
    override fun onClick(view: View, i: Int) {
        if (i != 1) {
            if (i == 3) {
                val cloudDocHandler: CloudDocHandler? = this.handler
                val doc: CloudDoc? = this.cloudDoc
                if (cloudDocHandler != null) {
                    val manageCloudActivity: ManageCloudActivity = cloudDocHandler.activity
                    // The item menu is only offered while no selection mode is active
                    if (manageCloudActivity.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0 && manageCloudActivity.actionMode == null) {
                        // The callback receives the document both on its own and inside this
                        // one-element list.
                        val cloudDocs: ArrayList<CloudDoc> = ArrayList<CloudDoc>()
                        cloudDocs.add(doc!!)

                        val menu = I_2(manageCloudActivity, view)
                        menu.b().inflate(2131623941, menu.b as k_2)

                        menu.e = MultiCallback(
                            manageCloudActivity,
                            cloudDocs,
                            doc,
                            8
                        )

                        menu.j()
                    }
                }
            }
        } else {
            val position: Int = DocumentListAdapter2.rowPosition(c, this.position)
            val cloudDocHandler: CloudDocHandler? = this.handler
            if (cloudDocHandler != null) {
                val manageCloudActivity: ManageCloudActivity = cloudDocHandler.activity
                if (manageCloudActivity.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0 && manageCloudActivity.actionMode != null) {
                    ManageCloudActivity.toggleSelection(manageCloudActivity, position)
                }
            }
        }
    }

    /**
     * Unlike a card tap, a long press toggles selection without checking the lifecycle state or
     * the action mode. It reports the press as consumed only when a handler exists, and returns
     * false otherwise.
     */
    override fun onLongClick(view: View): Boolean {
        val position: Int = DocumentListAdapter2.rowPosition(c, this.position)
        val cloudDocHandler: CloudDocHandler? = this.handler
        if (cloudDocHandler != null) {
            ManageCloudActivity.toggleSelection(
                cloudDocHandler.activity,
                position
            )
            return true
        }
        return false

    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): CloudDocItemBinding =
            androidx.databinding.e_2.L<CloudDocItemBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_cloud_doc, parent, attachToParent, null)

        const val zero: Int = 0
    }

}
