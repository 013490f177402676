/*
 * Binds one note to a list card showing its title, date, sync state and a preview of its checklist
 * rows, and turns taps and long presses on the card into opening or selecting the note. The
 * setters for note, position, listener and selection each store a value, OR bit 1, 2, 4 or 8 into
 * mDirtyFlags and request a rebind, while invalidateAll sets bit 16. executeBindings snapshots and
 * clears the bits under the lock and refreshes only what matches: 0x11 for note content, 0x18 for
 * selection and 0x10 for attaching the click handlers. Position and listener cause no view work
 * and are read only when a click arrives.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import tech.cybevel.ixdavan.R

open class NoteCardBinding private constructor(
    root: View,
    titleText: TextView,
    container: LinearLayout,
    dateText: TextView,
    cardView: MaterialCardView,
    rootLayout: ConstraintLayout,
    syncIcon: ImageView,
) : ViewDataBinding(0, root, null), OnItemClickListener, ItemLongClickListener {
    var mNote: Note? = null
    var mListener: NoteOpener? = null
    var mSelected = false
    /**
     * This is the adapter position as last bound, and it is passed through
     * DocumentListAdapter2.rowPosition at click time rather than used directly.
     */
    var mPosition = 0
    var mDirtyFlags: Long = -1

    val rootLayout: ConstraintLayout
    val syncIcon: ImageView
    val titleText: TextView
    val clickHandler: ClickListener
    val longClickHandler: LongClickHandler
    val container: LinearLayout
    val dateText: TextView
    val cardView: MaterialCardView

    init {
        this.titleText = titleText
        this.titleText.tag = null
        this.container = container
        this.container.tag = null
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
        // These handlers are created once and attached to rootLayout only on a full rebind with
        // bit 16.
        clickHandler = ClickListener(1, 0, this)
        longClickHandler = LongClickHandler(this)
        invalidateAll()
    }

    /**
     * The private constructor below unpacks six views from the array: 0 card, 1 root layout, 2
     * title, 3 container, 4 date, 5 sync icon.
     */
    constructor(root: View) : this(root, ViewDataBinding.O(root, 6, null))

    private constructor(root: View, bindings: Array<Any?>) : this(
        root,
        bindings[2] as TextView,
        bindings[3] as LinearLayout,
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
            64 -> setSelected(variable as Boolean)
            else -> {
                return false
            }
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
        val selected: Boolean = mSelected
        var updated = 0L
        var title: String? = null
        var syncStatus = 0
        var titleVisibility = 0
        // With a null note the defaults stand: date 0, a null title and sync status 0.
        val noteFlags = dirtyFlags and 0x11L
        if (noteFlags != 0L) {
            if (note != null) {
                updated = note.updated
                title = note.title
                syncStatus = note.syncStatus
            }
            // Only an empty, non-null title hides the title view. For example, "" gives GONE,
            // while null gives VISIBLE with no text.
            val titleIsEmpty =
                title != null && title.isEmpty()
            if (noteFlags != 0L) {
                dirtyFlags = dirtyFlags or if (titleIsEmpty) 64L else 32L
            }
            titleVisibility =
                if (titleIsEmpty) View.GONE else View.VISIBLE
        }
        var cardElevation = 0.0f
        val selectedFlags = dirtyFlags and 0x18L
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 256L else 128L
            }
            // The elevation comes from one of two dimension resources, chosen by selected and read
            // in pixels from the card's resources.
            cardElevation =
                cardView.resources.getDimension(if (selected) 2131166027 else 2131165990)
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            title.let { BindingAdapters.setText(titleText, it) }
            titleText.setVisibility(titleVisibility)

            // Rows from the previously bound note are removed first, or each rebind would append
            // to them.
            container.removeAllViews()
            val inflater = LayoutInflater.from(container.context)
            if (note != null) {
                val listData = note.listContent
                if (listData != null) {
                    // count tallies top-level and child rows together. Ten childless items add
                    // eight rows, while seven childless items followed by one with children add
                    // that item and its first child, nine rows, before both loops stop.
                    var count = 0
                    // Stop adding preview rows once the row count passes seven
                    for (item in listData.listItems) {
                        val itemBinding: NoteListItemBinding =
                            ViewDataBinding.inflateInternal(inflater, R.layout.note_list_item, null, false, null)
                        itemBinding.T(item)
                        container.addView(itemBinding.root)
                        count++
                        if (item.childListItems.isNotEmpty()) {
                            for (childItem in item.childListItems) {
                                val childBinding: NoteChildListItemBinding =
                                    ViewDataBinding.inflateInternal(inflater, R.layout.note_list_item_child, null, false, null)
                                childBinding.T(childItem)
                                container.addView(childBinding.root)
                                if (++count > 7) break
                            }
                        }
                        if (count > 7) break
                    }
                }
            }
            c_2.V(syncIcon, syncStatus)
            c_2.b(dateText, updated)
        }
        if (dirtyFlags and 0x18L != 0L) {
            c_2.T(cardView, selected)
            c_2.U(cardView, cardElevation)
        }
        // The handlers depend on no variable, so they are attached only on a full rebind and stay
        // in place through later partial rebinds.
        if ((dirtyFlags and 0x10L) != 0L) {
            rootLayout.setOnClickListener(clickHandler)
            rootLayout.setOnLongClickListener(longClickHandler)
        }
    }

    /**
     * Maps the stored position through DocumentListAdapter2.rowPosition and asks the listener to
     * open the note at that row. With no listener the tap does nothing, and with a listener a note
     * must already be bound or the non-null assertion throws.
     */
    override fun onClick(v: View, sourceId: Int) {
        val note: Note? = mNote
        val position: Int = DocumentListAdapter2.rowPosition(c, mPosition)
        val listener: NoteOpener? = mListener
        if (listener != null) {
            listener.openNote(note!!, position)
        }
    }

    override fun onLongClick(v: View): Boolean {
        val note: Note? = mNote
        val position: Int = DocumentListAdapter2.rowPosition(c, mPosition)
        val listener: NoteOpener? = mListener
        val handled = if (listener != null) {
            // Toggles selection by the row's current position. Returning false when there is no
            // listener leaves the long click unconsumed.
            NoteListActivity.toggleSelection(listener.activity, position)
            true
        } else {
            false
        }
        return handled
    }
}
