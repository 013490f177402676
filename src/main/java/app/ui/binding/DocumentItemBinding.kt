/*
 * Binds one document row: it copies a DocumentWithPages and a selection flag into the row's text,
 * icon and card views, and turns clicks on the card and its select icon into calls on a
 * DocumentActionHandler. Each setter sets a bit in dirtyFlags under a lock. H() takes and clears
 * those bits in one step, then refreshes only the view groups whose bits are set. Item data,
 * selection and the click listeners are refreshed separately, so changing the selection does not
 * start a new summary load. Position and callbacks appear in no view; they are read only when a
 * click arrives.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.e_2
import kotlinx.coroutines.Job
import app.binding.listeners.ClickCallback
import app.binding.listeners.ClickListener
import app.binding.listeners.LongClickCallback
import app.binding.listeners.LongClickHandler
import app.binding.summary.LoadSummaryBlock
import app.binding.text.TextAdapters
import app.coroutines.CoroutineBuilders
import app.dispatchers.MainDispatcherHolder
import app.adapter.DocumentListAdapter2
import app.folder.tasks.DocumentActionHandler
import app.model.AeroDocument
import app.model.DocumentWithPages
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView

/**
 * The four var fields below are the bound values; every view reference is taken from a slot of the
 * os array, indexed 0 to 11.
 */
open class DocumentItemBinding private constructor(view: View, os: Array<Any?>) : e_2(0, view, null),
    ClickCallback, LongClickCallback {

    @JvmField
    var position = 0

    @JvmField
    var selected = false

    @JvmField
    var item: DocumentWithPages? = null

    @JvmField
    var callbacks: DocumentActionHandler? = null

    @JvmField
    val createdDate: TextView = os[9] as TextView

    @JvmField
    val expiryIcon: ImageView = os[4] as ImageView

    @JvmField
    val selectIcon: ImageView = os[11] as ImageView

    @JvmField
    val docIcon: ImageView = os[1] as ImageView

    @JvmField
    val syncIcon: ImageView = os[5] as ImageView

    @JvmField
    val titleText: TextView = os[7] as TextView

    @JvmField
    val typeIcon: ImageView = os[6] as ImageView

    // Dirty bits: 1 = item, 2 = position, 4 = callbacks, 8 = selected, 16 = initial bind
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val card: MaterialCardView

    @JvmField
    val checkIcon: ImageView

    @JvmField
    val expiryRow: LinearLayout

    @JvmField
    val expiryText: TextView

    @JvmField
    val summaryText: TextView

    @JvmField
    val selectClickListener: ClickListener

    @JvmField
    val cardClickListener: ClickListener

    @JvmField
    val cardLongClickListener: LongClickHandler

    /**
     * Holds the summary load started by the last item refresh, so the next refresh can cancel it;
     * it stays null while no item has been bound.
     */
    private var summaryJob: Job? = null

    /**
     * dirtyFlags starts at -1, but M() at the end replaces it with 16 alone, so the first H() runs
     * every section through the initial-bind bit. The three listeners are built before that call,
     * so they exist before any H() attaches them.
     */
    init {
        createdDate.setTag(null)
        expiryIcon.setTag(null)
        card = os[0] as MaterialCardView
        card.setTag(null)
        checkIcon = os[10] as ImageView
        checkIcon.setTag(null)
        expiryRow = os[2] as LinearLayout
        expiryRow.setTag(null)
        expiryText = os[3] as TextView
        expiryText.setTag(null)
        summaryText = os[8] as TextView
        summaryText.setTag(null)
        selectIcon.setTag(null)
        docIcon.setTag(null)
        syncIcon.setTag(null)
        titleText.setTag(null)
        typeIcon.setTag(null)
        R(view)
        // These source ids must match the ids onCallbackClick checks; swapping them would swap
        // opening a document with showing its popup menu.
        selectClickListener = ClickListener(3, 0, this)
        cardClickListener = ClickListener(1, 0, this)
        cardLongClickListener = LongClickHandler(this)
        M()
    }

    /**
     * The 12 passed along matches slots 0 to 11, which this class reads from os.
     */
    constructor(view: View) : this(view, e_2.O(view, 12, null))

    /**
     * Takes the pending bits and zeroes dirtyFlags inside one lock, so a setter that runs
     * meanwhile leaves its bit for the next pass instead of losing it. Example: after construction
     * flags is 16, so the masks 0x11, 0x18 and 0x10 all match and every section runs; after
     * setSelected alone flags is 8, so only the selection section runs.
     */
    public override fun H() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        // Reads item and selected once, so the whole pass works from one snapshot even if a setter
        // changes the fields during it.
        val item = this.item
        val selected = this.selected
        // 0x11 is the item bit 1 plus the initial-bind bit 16.
        val itemDirty = flags and 0x11L
        val contentType: String?
        val documentTitle: String?
        val created: Long
        val expiryVisibility: Int
        val syncStatus: Int
        val document: AeroDocument?
        val expiryDate: Long
        if (itemDirty != 0L) {
            if (item != null) {
                document = item.document
            } else {
                document = null
            }
            val willExpire: Boolean
            // A null item, or an item without a document, leaves every value empty: no title or
            // content type, zero dates, sync status 0 and no expiry.
            if (document != null) {
                contentType = document.contentType
                documentTitle = document.title
                willExpire = document.willExpire
                expiryDate = document.expiryDate
                created = document.created
                syncStatus = document.syncStatus
            } else {
                expiryDate = 0L
                created = 0L
                contentType = null
                documentTitle = null
                willExpire = false
                syncStatus = 0
            }
            if (itemDirty != 0L) {
                flags = flags or (if (willExpire) 64L else 32L)
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the expiry row shows only for
            // documents whose willExpire is true.
            expiryVisibility = if (willExpire) 0 else 8
        } else {
            // These values never reach a view, because the write block below tests the same 0x11
            // mask.
            expiryDate = 0L
            created = 0L
            expiryVisibility = 0
            contentType = null
            documentTitle = null
            document = null
            syncStatus = 0
        }
        // 0x18 is the selected bit 8 plus the initial-bind bit 16.
        val selectedDirty = flags and 0x18L
        val elevation: Float
        val drawable: Drawable?
        val checkVisibility: Int
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                flags = flags or (if (selected) 5376L else 2688L)
            }
            // Selection picks one of two dimension resources for the card elevation, a visible or
            // gone check icon, and one of two drawables for the select icon.
            elevation = card.resources.getDimension(if (selected) 2131166027 else 2131165990)
            checkVisibility = if (selected) 0 else 8
            drawable = if (selected) c_2.u(selectIcon.context, 2131230863)
            else c_2.u(selectIcon.context, 2131230977)
        } else {
            elevation = 0.0f
            drawable = null
            checkVisibility = 0
        }
        if ((0x11L and flags) != 0L) {
            c_2.b(createdDate, created)
            c_2.K(expiryIcon, expiryDate)
            expiryRow.visibility = expiryVisibility
            c_2.Q(expiryRow, expiryDate)
            c_2.L(expiryText, expiryDate)
            c_2.R(expiryText, expiryDate)
            val summaryView = summaryText
            // The summary text is loaded asynchronously on the main dispatcher.
            summaryJob?.cancel()
            // Any load begun for the previously bound item is cancelled and dropped before a new
            // one starts, so summaryJob tracks only the current item's load. A null item starts no
            // load and leaves summaryText as it was.
            summaryJob = null
            if (item != null) {
                summaryJob = CoroutineBuilders.launch(
                    CoroutineBuilders.createScope(MainDispatcherHolder.dispatcher),
                    null,
                    0,
                    LoadSummaryBlock(summaryView, item, null),
                    3
                )
            }
            c_2.e(docIcon, document)
            c_2.V(syncIcon, syncStatus)
            TextAdapters.setText(titleText, documentTitle)
            c_2.c(typeIcon, contentType)
        }
        // The listeners are attached only on the initial-bind pass. They read item, position and
        // callbacks when clicked, so later changes need no reattachment.
        if ((0x10L and flags) != 0L) {
            card.setOnClickListener(cardClickListener)
            card.setOnLongClickListener(cardLongClickListener)
            selectIcon.setOnClickListener(selectClickListener)
        }
        // Runs on the selected bit or the initial bind and applies the selection values computed
        // above.
        if ((flags and 0x18L) != 0L) {
            c_2.T(card, selected)
            c_2.U(card, elevation)
            checkIcon.visibility = checkVisibility
            selectIcon.setImageDrawable(drawable)
        }
    }

    /**
     * Reports whether any dirty bit is still pending; the lock guards only the read.
     */
    public override fun K(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces all pending bits with the initial-bind bit 16, which every refresh mask in H()
     * includes.
     */
    public override fun M() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        P()
    }

    /**
     * Routes a variable id to its setter and returns false for ids it does not know. A value of
     * the wrong type fails the cast; for ids 56 and 64 a null fails too, because Int and Boolean
     * are not nullable here.
     */
    public override fun S(variableId: Int, value: Any?): Boolean {
        if (42 == variableId) {
            setItem(value as DocumentWithPages?)
        } else if (56 == variableId) {
            setPosition(value as Int)
        } else if (11 == variableId) {
            setCallbacks(value as DocumentActionHandler?)
        } else {
            if (64 != variableId) {
                return false
            }
            setSelected(value as Boolean)
        }
        return true
    }

    /**
     * Each setter stores its value before it sets its bit under the lock, so an H() that sees the
     * bit also sees the new value. Bit 4 is tested by no mask in H(), so a new handler changes no
     * view and is read only on the next click.
     */
    fun setCallbacks(callbacks: DocumentActionHandler?) {
        this.callbacks = callbacks
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        w()
        P()
    }

    fun setItem(item: DocumentWithPages?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        w()
        P()
    }

    /**
     * Bit 2 is likewise tested by no mask in H(); position is read only at click time.
     */
    fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        w()
        P()
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        w()
        P()
    }

    // Source 1 is the card, source 3 the select icon.
    override fun onCallbackClick(view: View, sourceId: Int) {
        // Any source id other than 1 or 3 is ignored. Both branches need item and callbacks to be
        // set, or the click does nothing. The position handed on comes from
        // DocumentListAdapter2.rowPosition, not straight from the position field.
        if (sourceId != 1) {
            if (sourceId == 3) {
                val item = this.item
                val position = DocumentListAdapter2.rowPosition(c, this.position)
                val callbacks = this.callbacks
                if (callbacks != null && item != null) {
                    callbacks.showPopupMenu(item.document, view, position)
                }
            }
        } else {
            val item = this.item
            val position = DocumentListAdapter2.rowPosition(c, this.position)
            val callbacks = this.callbacks
            if (callbacks != null && item != null) {
                callbacks.openDocument(item.document, position)
            }
        }
    }

    /**
     * Returns false when item or callbacks is missing; otherwise it returns whatever
     * handleLongClick reports.
     */
    override fun onCallbackLongClick(view: View): Boolean {
        val item = this.item
        val position = DocumentListAdapter2.rowPosition(c, this.position)
        val callbacks = this.callbacks
        return if (callbacks != null && item != null) callbacks.handleLongClick(item.document, position) else false
    }

    companion object {
        /**
         * Passes list_item_document and the parent arguments to e_2.L and returns its result as
         * this binding type.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): DocumentItemBinding =
            androidx.databinding.e_2.L<DocumentItemBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_document, parent, attachToParent, null)

        @JvmField
        val VIEWS_WITH_IDS_COUNT = 0
    }
}
