/*
 * Binds a text note to a list card showing its title, body text, date, sync icon and a selected
 * look, and reacts to taps and long presses. The setters for note, position, listener and
 * selection OR bits 1, 2, 4 and 8 into mDirtyFlags, and invalidateAll sets 16. executeBindings
 * takes and clears those bits under the lock, then refreshes the views matching 0x11 for note
 * content, 0x18 for selection and 0x10 for handler attachment. Position and listener are used only
 * by onClick and onLongClick, which map the stored position through
 * DocumentListAdapter2.rowPosition before calling the listener.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2 as ViewDataBinding
import callback.ClickListener
import callback.ItemLongClickListener
import callback.LongClickHandler
import callback.OnItemClickListener
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import app.adapter.DocumentListAdapter2
import app.model.Note
import app.notes.viewmodel.NoteOpener
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import util.BindingAdapters

open class NoteTextCardBinding private constructor(
    root: View,
    titleText: TextView,
    bodyText: TextView,
    dateText: TextView,
    cardView: MaterialCardView,
    rootLayout: ConstraintLayout,
    syncIcon: ImageView
) : ViewDataBinding(0, root, null), OnItemClickListener, ItemLongClickListener {
    var mNote: Note? = null
    var mListener: NoteOpener? = null
    var mSelected = false
    var mPosition = 0
    /**
     * The init block's call to invalidateAll overrides this all-bits value with 16 before any
     * binding runs.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: ConstraintLayout
    val titleText: TextView
    val syncIcon: ImageView
    val clickHandler: ClickListener
    val longClickHandler: LongClickHandler
    val bodyText: TextView
    val dateText: TextView
    val cardView: MaterialCardView

    init {
        this.titleText = titleText
        this.titleText.tag = null
        this.bodyText = bodyText
        this.bodyText.tag = null
        this.syncIcon = syncIcon
        this.syncIcon.tag = null
        this.dateText = dateText.also {
            it.tag = null
        }
        this.cardView = cardView.also {
            it.tag = null
        }
        this.rootLayout = rootLayout.also {
            it.tag = null
        }
        setRootTag(root)
        clickHandler = ClickListener(1, 0, this)
        longClickHandler = LongClickHandler(this)
        invalidateAll()
    }

    /**
     * The private constructor below takes six views from the array: 0 card, 1 root layout, 2
     * title, 3 body, 4 date, 5 sync icon.
     */
    constructor(root: View) : this(root, ViewDataBinding.O(root, 6, null))
    private constructor(root: View, bindings: Array<Any?>) : this(
        root,
        bindings[2] as TextView,
        bindings[3] as TextView,
        bindings[4] as TextView,
        bindings[0] as MaterialCardView,
        bindings[1] as ConstraintLayout,
        bindings[5] as ImageView
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            42 -> setNote(variable as Note?)
            56 -> setPosition(variable as Int)
            11 -> setListener(variable as NoteOpener?)
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            64 -> setSelected(variable as Boolean)
            else -> return false
        }
        return true
    }

    fun setNote(note: Note?) {
        mNote = note
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        w()
        requestRebind()
    }

    fun setPosition(position: Int) {
        mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        w()
        requestRebind()
    }

    fun setListener(listener: NoteOpener?) {
        mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        w()
        requestRebind()
    }

    fun setSelected(selected: Boolean) {
        mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        w()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val note = mNote
        val selected = mSelected
        var localizedMillis = 0L
        var bodyTextNoteLclTextContentTextVal: String? = null
        var localSyncStatus = 0
        var titleTextBodyTextInt = 0
        var floatCardViewDimenBox_corner_elevation = 0f
        var titleTextNoteLclTitle: String? = null
        if (dirtyFlags and 0x11L != 0L) {
            // A note without textContent leaves the body null. A null note leaves every value at
            // its default, so the date is 0 and the sync status is 0.
            if (note != null) {
                val textData = note.textContent
                localizedMillis = note.updated
                titleTextNoteLclTitle = note.title
                localSyncStatus = note.syncStatus
                if (textData != null) {
                    bodyTextNoteLclTextContentTextVal = textData.text
                }
            }
            // Only the title can collapse: "" hides it with GONE, while null keeps it VISIBLE. The
            // body view's visibility is never changed here.
            val isTitleTextEmpty = titleTextNoteLclTitle != null && titleTextNoteLclTitle.isEmpty()
            if (dirtyFlags and 0x11L != 0L) {
                dirtyFlags = dirtyFlags or if (isTitleTextEmpty) 0x40L else 0x20L
            }
            titleTextBodyTextInt = if (isTitleTextEmpty) View.GONE else View.VISIBLE
        }
        if (dirtyFlags and 0x18L != 0L) {
            if (dirtyFlags and 0x18L != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 0x100L else 0x80L
            }
            // selected picks between two dimension resources, read in pixels.
            floatCardViewDimenBox_corner_elevation =
                cardView.resources.getDimension(if (selected) 2131166027 else 2131165990)
        }
        if (dirtyFlags and 0x11L != 0L) {
            titleTextNoteLclTitle.let { BindingAdapters.setText(titleText, it) }
            titleText.setVisibility(titleTextBodyTextInt)
            bodyTextNoteLclTextContentTextVal.let { BindingAdapters.setText(bodyText, it) }
            c_2.V(syncIcon, localSyncStatus)
            c_2.b(dateText, localizedMillis)
        }
        if (dirtyFlags and 0x18L != 0L) {
            c_2.T(cardView, selected)
            c_2.U(cardView, floatCardViewDimenBox_corner_elevation)
        }
        // The handlers carry no per-note data, so they are attached only on bit 16.
        if (dirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(clickHandler)
            rootLayout.setOnLongClickListener(longClickHandler)
        }
    }

    override fun onClick(v: View?, position: Int) {
        val note = mNote
        val noteListPosition = DocumentListAdapter2.rowPosition(c, mPosition)
        val listener = mListener
        // The safe call makes a tap with no listener a no-op. With a listener, a note must already
        // be bound or the non-null assertion throws.
        listener?.openNote(note!!, noteListPosition)
    }

    override fun onLongClick(view: View?): Boolean {
        val note = mNote
        val noteListPosition = DocumentListAdapter2.rowPosition(c, mPosition)
        val listener = mListener
        val b = if (listener != null) {
            // A long press always toggles selection rather than opening the note, and it consumes
            // the event only when a listener exists.
            NoteListActivity.toggleSelection(listener.activity, noteListPosition)
            true
        } else false
        return b
    }
}
