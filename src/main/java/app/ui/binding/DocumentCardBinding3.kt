/*
 * Renders one document card and forwards its touches. executeBindings reads the document's title,
 * type, dates, sync status and expiry flag when bit 1 or 16 is dirty. It applies the selection
 * styling when bit 8 or 16 is dirty, and attaches the three listeners only on bit 16. The
 * page-count label is filled later by a coroutine, which each data pass replaces. Position and
 * handler are stored but not drawn: onClick and onLongClick read them when a touch arrives, so a
 * touch uses whatever the last setters left.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import app.adapter.DocumentListAdapter2
import app.folder.tasks.DocumentActionHandler
import app.imagecache.updateImagePageCountLabel
import app.listeners.ClickListener
import app.listeners.ItemLongClickListener
import app.listeners.LongClickHandler
import app.listeners.OnItemClickListener
import app.model.Document
import app.model.DocumentWithPages
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R

/**
 * A card for one document. A card click opens it, the options icon deletes it, and a long press
 * goes to the handler, each with the position the row has when touched.
 */
open class DocumentCardBinding3 : ItemDetailBindingBase, OnItemClickListener, ItemLongClickListener {
    companion object {

        /**
         * Maps the options-menu view id to slot 12 of the 13-slot array that the public
         * constructor builds.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.docOptionsMenu, 12)
        }
    }

    // bit 1: data, bit 2: position, bit 4: item, bit 8: selected, bit 16: rebind everything
    var mDirtyFlags: Long = -1
    // views
    val mCardView: MaterialCardView
    val mThumbnail: ImageView
    val mExpiryRow: LinearLayout
    val mExpiryText: TextView
    val mSummaryText: TextView
    // listeners
    val mDeleteClickListener: ClickListener
    val mItemClickListener: ClickListener
    val mLongClickListener: LongClickHandler
    /**
     * Holds the label coroutine of the latest data pass so that the next pass can cancel it.
     */
    private var mPageCountJob: Job? = null

    constructor(views: View) : this(views, ViewDataBinding.O(views, 13, sViewsWithIds))

    /**
     * The slots passed to the superclass fill the views it owns, which this constructor then
     * reaches through inherited names such as createdText, optionsIcon and titleText.
     */
    private constructor(view: View, bindings: Array<Any?>) :
            super(view, bindings[9] as TextView,
                    bindings[7] as ImageView,
                    bindings[11] as ImageView,
                    bindings[1] as ImageView,
                    bindings[2] as ImageView,
                    bindings[3] as TextView,
                    bindings[4] as ImageView) {
        createdText.tag = null
        expiryIcon.tag = null
        // views
        mCardView = bindings[0] as MaterialCardView
        mCardView.tag = null
        mThumbnail = bindings[10] as ImageView
        mThumbnail.tag = null
        mExpiryRow = bindings[5] as LinearLayout
        mExpiryRow.tag = null
        mExpiryText = bindings[6] as TextView
        mExpiryText.tag = null
        mSummaryText = bindings[8] as TextView
        mSummaryText.tag = null
        optionsIcon.tag = null
        previewImage.tag = null
        syncIcon.tag = null
        titleText.tag = null
        typeIcon.tag = null

        setRootTag(view)

        // listeners
        mDeleteClickListener = ClickListener(3, 0, this)
        mItemClickListener = ClickListener(1, 0, this)
        mLongClickListener = LongClickHandler(this)

        // invalidateAll replaces the initial -1 with bit 16 alone, so the first pass draws
        // everything.
        invalidateAll()
    }

    override fun executeBindings() {
        var flagsForBindings: Long
        synchronized(this) {
            flagsForBindings = mDirtyFlags
            mDirtyFlags = 0
        }
        val data = data
        val selected = mSelected
        // 0x11 is bit 1 (data) plus bit 16. After invalidateAll it yields 16, so even null data is
        // drawn, as empty text and zero dates.
        val dataFlags = flagsForBindings and 0x11L
        val title: String?
        val contentType: String?
        val created: Long
        val expiryVisibility: Int
        val syncStatus: Int
        val document: Document?
        val expiryDate: Long
        if (dataFlags != 0L) {
            document = data?.document
            val willExpire: Boolean
            // A DocumentWithPages whose document is null falls back to zero dates, no title or
            // type, sync status 0 and a hidden expiry row.
            if (document != null) {
                title = document.title
                contentType = document.contentType
                willExpire = document.willExpire
                expiryDate = document.expiryDate
                created = document.created
                syncStatus = document.syncStatus
            } else {
                expiryDate = 0L
                created = 0L
                title = null
                contentType = null
                willExpire = false
                syncStatus = 0
            }
            if (dataFlags != 0L) {
                flagsForBindings = flagsForBindings or (if (willExpire) 64L else 32L)
            }
            // For example, willExpire true makes the expiry row VISIBLE, while false makes it
            // GONE, which also removes the space it takes in the layout.
            expiryVisibility = if (willExpire) View.VISIBLE else View.GONE
        } else {
            expiryDate = 0L
            created = 0L
            expiryVisibility = 0
            title = null
            contentType = null
            document = null
            syncStatus = 0
        }
        // 0x18 is bit 8 (selected) plus bit 16.
        val selectedFlags = flagsForBindings and 0x18L
        val cardDimension: Float
        val optionsDrawable: Drawable?
        val selectedVisibility: Int
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                flagsForBindings = flagsForBindings or (if (selected) 5376L else 2688L)
            }
            // The selected flag picks one of two dimension resources and one of two option
            // drawables, and the thumbnail shows only while selected.
            cardDimension = mCardView.resources.getDimension(if (selected) 2131166027 else 2131165990)
            selectedVisibility = if (selected) View.VISIBLE else View.GONE
            optionsDrawable = if (selected) c_2.u(optionsIcon.context, 2131230863)
                    else c_2.u(optionsIcon.context, 2131230977)
        } else {
            cardDimension = 0.0f
            optionsDrawable = null
            selectedVisibility = 0
        }
        if ((0x11L and flagsForBindings) != 0L) {
            c_2.b(createdText, created)
            c_2.K(expiryIcon, expiryDate)
            mExpiryRow.visibility = expiryVisibility
            c_2.Q(mExpiryRow, expiryDate)
            c_2.L(mExpiryText, expiryDate)
            c_2.R(mExpiryText, expiryDate)
            val summaryView = mSummaryText
            // The page-count label is set by a coroutine after this pass returns. With null data
            // it is cleared.
            mPageCountJob?.cancel()
            if (data != null) {
                // The coroutine runs on the main dispatcher, so the label is touched on the UI
                // thread, after this pass has returned.
                mPageCountJob = CoroutineScope(Dispatchers.Main).launch {
                    updateImagePageCountLabel(summaryView, data)
                }
            } else {
                summaryView.text = null
            }
            c_2.e(previewImage, document)
            c_2.V(syncIcon, syncStatus)
            BindingAdapters.setText(titleText, title)
            c_2.c(typeIcon, contentType)
        }
        // Listeners go on only in the bit-16 pass; later data or selection changes leave them in
        // place.
        if (flagsForBindings and 16.toLong() != 0.toLong()) {
            mCardView.setOnClickListener(mItemClickListener)
            mCardView.setOnLongClickListener(mLongClickListener)
            optionsIcon.setOnClickListener(mDeleteClickListener)
        }
        // 24 is bit 8 plus bit 16, the same mask that chose the selection values. So the fallbacks
        // of zero dimension and null drawable are never written here.
        if (flagsForBindings and 24.toLong() != 0.toLong()) {
            c_2.T(mCardView, selected)
            c_2.U(mCardView, cardDimension)
            mThumbnail.visibility = selectedVisibility
            optionsIcon.setImageDrawable(optionsDrawable)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0.toLong()) {
            return true
        } }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 16.toLong() }
        requestRebind()
    }

    /**
     * Each accepted id returns true at once; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            42 -> {
                setData(value as DocumentWithPages?)
                return true
            }
            56 -> {
                setPosition(value as Int)
                return true
            }
            11 -> {
                setItem(value as DocumentActionHandler?)
                return true
            }
            64 -> {
                setSelected((value as Boolean))
                return true
            }
            else -> return false
        }
    }

    /**
     * The handler is not drawn; onClick and onLongClick read mCallbackItem when a touch arrives.
     */
    override fun setItem(item: DocumentActionHandler?) {
        mCallbackItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4.toLong() }
        w()
        requestRebind()
    }

    override fun setData(data: DocumentWithPages?) {
        this.data = data
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1.toLong() }
        w()
        requestRebind()
    }

    /**
     * The position is not drawn either; each touch passes it through
     * DocumentListAdapter2.rowPosition at that moment.
     */
    override fun setPosition(position: Int) {
        mPosition = position
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2.toLong() }
        w()
        requestRebind()
    }

    override fun setSelected(selected: Boolean) {
        this.mSelected = selected
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8.toLong() }
        w()
        requestRebind()
    }

    /**
     * Both branches need a handler and data; if either is missing, the click does nothing.
     */
    override fun onClick(view: View, evt: Int) {
        when (evt) {
            1 -> {
                val data = data
                val position = DocumentListAdapter2.rowPosition(c, mPosition)
                val itemListener = mCallbackItem
                if (itemListener != null && data != null) {
                    itemListener.openDocument(data.document, position)
                }
            }
            3 -> {
                val data = data
                val position = DocumentListAdapter2.rowPosition(c, mPosition)
                val itemListener = mCallbackItem
                if (itemListener != null && data != null) {
                    // The clicked view goes along with the document and position, so the handler
                    // receives the icon the click came from.
                    itemListener.showPopupMenu(data.document, view, position)
                }
            }
        }
    }

    /**
     * Returns the handler's answer. It returns false when the handler or the data is missing,
     * which tells Android the long press was not consumed.
     */
    override fun onLongClick(view: View): Boolean {
        val data = data
        val position = DocumentListAdapter2.rowPosition(c, mPosition)
        val itemListener = mCallbackItem
        return if (itemListener != null && data != null) itemListener.handleLongClick(data.document, position) else false
    }
}
