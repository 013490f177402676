/*
 * Binds a tag management card to a TagWithDocuments and a TagCallbacks. The card shows the tag's
 * title and color and a formatted document count, and its actions button opens a popup menu in the
 * callbacks' ManageTagsActivity. Setters set bits in dirtyFlags under a lock. H() takes and clears
 * them, refreshes the texts and colors when the tag bit or the initial-bind bit is set, and
 * attaches the button listener only on the initial bind. The callbacks appear in no view; they are
 * read when the button is clicked.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.e_2
import app.binding.listeners.ClickCallback
import app.binding.listeners.ClickListener
import app.binding.text.TextAdapters
import app.dispatch.TaskDispatcher
import app.menu.ActionMenu
import app.model.AeroDocument
import app.model.Tag
import app.model.TagWithDocuments
import app.popup.ItemPopupMenu
import app.tags.async.TagCallbacks
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity

open class TagCardBinding private constructor(view: View, os: Array<Any?>) : e_2(0, view, null), ClickCallback {

    @JvmField
    var tagWithDocuments: TagWithDocuments? = null

    @JvmField
    var callbacks: TagCallbacks? = null

    @JvmField
    val card: MaterialCardView = os[0] as MaterialCardView

    // Dirty bits: 1 = tagWithDocuments, 2 = callbacks, 4 = initial bind
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val tagTitle: TextView

    @JvmField
    val documentCount: TextView

    @JvmField
    val actionsButton: MaterialButton

    @JvmField
    val clickListener: ClickListener

    /**
     * dirtyFlags starts at -1, but M() at the end replaces it with 4, so the first H() runs on the
     * initial-bind bit alone. clickListener is created before that call.
     */
    init {
        card.setTag(null)
        tagTitle = os[1] as TextView
        tagTitle.setTag(null)
        documentCount = os[2] as TextView
        documentCount.setTag(null)
        actionsButton = os[3] as MaterialButton
        actionsButton.setTag(null)
        R(view)
        // Source id 1 reaches onCallbackClick, which does not check it because this card has a
        // single listener.
        clickListener = ClickListener(1, 0, this)
        M()
    }

    /**
     * The 4 slots are the card, title, count and button read from os.
     */
    constructor(view: View) : this(view, e_2.O(view, 4, null))

    public override fun H() {
        var color = 0
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val tagWithDocuments = this.tagWithDocuments
        // Mask 5 is the tag bit 1 plus the initial-bind bit 4.
        val tagDirty = 5L and flags
        var title: String? = null
        val countText: String?
        if (tagDirty != 0L) {
            val tag: Tag?
            val documents: List<AeroDocument>?
            if (tagWithDocuments != null) {
                tag = tagWithDocuments.tag
                documents = tagWithDocuments.documents
            } else {
                documents = null
                tag = null
            }
            // A missing TagWithDocuments or tag gives color 0 and a null title.
            if (tag != null) {
                color = tag.baseColor
                title = tag.title
            } else {
                title = null
                color = 0
            }
            // A null document list counts as 0. The count is the format argument of a string
            // resource, so a tag with 3 documents passes 3.
            val count = if (documents != null) documents.size else 0
            countText = documentCount.resources.getString(2131886202, count)
        } else {
            // Never shown, because the write block below uses the same mask.
            countText = null
        }
        if (tagDirty != 0L) {
            // One color is passed for the card and for both texts, so all three share the tag's
            // base color.
            c_2.J(card, color)
            TextAdapters.setText(tagTitle, title)
            c_2.H(tagTitle, color)
            TextAdapters.setText(documentCount, countText)
            c_2.H(documentCount, color)
        }
        // Only the initial-bind bit attaches the listener. The callbacks bit 2 is not tested here,
        // because onCallbackClick reads callbacks at click time.
        if ((flags and 4L) != 0L) {
            actionsButton.setOnClickListener(clickListener)
        }
    }

    public override fun K(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets only bit 4, which both tests in H() include.
     */
    public override fun M() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        P()
    }

    /**
     * Id 4 sets the tag data and 11 sets the callbacks; any other id returns false.
     */
    public override fun S(variableId: Int, value: Any?): Boolean {
        if (4 == variableId) {
            setTagWithDocuments(value as TagWithDocuments?)
        } else {
            if (11 != variableId) {
                return false
            }
            setCallbacks(value as TagCallbacks?)
        }
        return true
    }

    /**
     * Stores the value before setting bit 1 under the lock, so an H() that sees the bit also reads
     * the new data.
     */
    fun setTagWithDocuments(tagWithDocuments: TagWithDocuments?) {
        this.tagWithDocuments = tagWithDocuments
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        w()
        P()
    }

    /**
     * Bit 2 causes no view change in H(); the new callbacks take effect on the next click.
     */
    fun setCallbacks(callbacks: TagCallbacks?) {
        this.callbacks = callbacks
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        w()
        P()
    }

    // Opens the tag's action menu anchored to the clicked view.
    override fun onCallbackClick(view: View, sourceId: Int) {
        // Nothing happens without callbacks. The tag data is handed to TaskDispatcher even when it
        // is null, and popup.menu must be an ActionMenu or the cast throws.
        val tagWithDocuments = this.tagWithDocuments
        val callbacks = this.callbacks
        if (callbacks != null) {
            val activity: ManageTagsActivity = callbacks.activity
            val popup = ItemPopupMenu(activity, view)
            popup.menuInflater.inflate(2131623960, popup.menu as ActionMenu)
            popup.itemClickListener = TaskDispatcher(16, activity, tagWithDocuments)
            popup.show()
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): TagCardBinding =
            androidx.databinding.e_2.L<TagCardBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_tag_manage, parent, attachToParent, null)

        @JvmField
        val VIEWS_WITH_IDS_COUNT = 0
    }
}
