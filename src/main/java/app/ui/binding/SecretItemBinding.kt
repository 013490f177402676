/*
 * Binds one secret row in a list. The account's fields fill the inherited text, avatar and status
 * views, and the selected flag drives the card's checked state and elevation. Each setter records
 * a dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the view groups whose bits are set. Taps and long presses on the
 * card come back through the two handler objects into onItemClick and onItemLongClick. These act
 * on the folder's activity: they open an action bottom sheet, or toggle row selection when action
 * mode is active.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ActionClickListener
import app.adapter.DocumentListAdapter2
import app.adapter.ListDiffCallback
import app.listener.ClickListener
import app.listener.ItemLongClickListener
import app.listener.LongClickHandler
import app.listener.OnItemClickListener
import app.model.Secret
import app.util.FileActionDialog
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import secret.list.Folder2
import secret.list.SecretListItemClickListener
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

/**
 * Slots 2 to 5 of the bindings array go to the parent as the title, subtitle, icon and header
 * views. Slots 0 and 1 are kept here as the card and the avatar.
 */
open class SecretItemBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ListItemBinding(
    view,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[4] as ImageView,
    bindings[5] as LinearLayout,
),
    ItemLongClickListener,
    OnItemClickListener {

    val cardView: MaterialCardView
    val avatarView: CircleImageView
    val longClickListener: LongClickHandler
    val clickListener: ClickListener
    /**
     * Dirty bits: 1 is account, 2 is count, 4 is folder, 8 is selected and 0x10 is a full rebind.
     * Starting at -1 sets every bit, though init immediately replaces it through invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * The bindings array has six slots, and includedViews places the header layout in slot 5.
     */
    constructor(view: View) : this(view, ViewDataBinding.O(view, 6, includedViews))

    init {
        titleView.tag = null
        subtitleView.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        avatarView = bindings[1] as CircleImageView
        avatarView.tag = null
        iconView.tag = null
        setRootTag(view)
        // Both handlers are given this binding and are created once, so executeBindings can attach
        // the same instances on every full rebind.
        longClickListener = LongClickHandler(this)
        clickListener = ClickListener(1, 0, this)
        invalidateAll()
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during the view
     * updates below leaves its bit for the next pass.
     */
    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val acc = account
        val isSelected = selected
        var title: String? = null
        var subtitle: String? = null
        var avatarUrl: String? = null
        var status = 0
        // Mask 0x11 matches an account change (bit 1) or a full rebind (bit 0x10). A null account
        // leaves every field null and status 0.
        if ((dirty and 0x11L) != 0L && acc != null) {
            title = acc.userName
            subtitle = acc.accountTitle
            avatarUrl = acc.accountImage
            status = acc.syncStatus
        }
        var elevation = 0f
        // Mask 0x18 matches a selection change or a full rebind. For example, setSelected(true)
        // sets bit 8, so 8 and 0x18 is nonzero and card_view_elevated is read. Because 8 and 0x11
        // is zero, the text views are left untouched.
        if ((dirty and 0x18L) != 0L) {
            elevation = cardView.getResources().getDimension(
                if (isSelected) R.dimen.card_view_elevated else R.dimen.card_view_elevation,
            )
        }
        if ((dirty and 0x11L) != 0L) {
            BindingAdapters.setTextOrHide(titleView, subtitle)
            BindingAdapters.setTextOrHide(subtitleView, title)
            c_2.M(avatarView, avatarUrl)
            c_2.V(iconView, status)
        }
        // The click handlers are attached only on a full rebind, because no setter raises bit
        // 0x10.
        if ((dirty and 0x10L) != 0L) {
            cardView.setOnClickListener(clickListener)
            cardView.setOnLongClickListener(longClickListener)
        }
        if ((dirty and 0x18L) != 0L) {
            c_2.T(cardView, isSelected)
            c_2.U(cardView, elevation)
        }
    }

    /**
     * Reports true while any setter's bit, or the full-rebind bit, has not yet been consumed by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Bit 0x10 is included in both masks, 0x11 and 0x18, so this one bit refreshes every view
     * group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Returns false for ids this layout does not declare, so the caller knows the value was not
     * applied.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            42 -> setAccount(value as Secret?)
            56 -> setCount(value as Int)
            11 -> setFolder(value as Folder2?)
            64 -> setSelected(value as Boolean)
            else -> return false
        }
        return true
    }

    /**
     * The count and folder bits feed no view update. Those values are only read by the click
     * handlers.
     */
    override fun setFolder(folder: Folder2?) {
        this.folder = folder
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        w()
        requestRebind()
    }

    override fun setAccount(account: Secret?) {
        this.account = account
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    override fun setCount(count: Int) {
        this.count = count
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 2L
        }
        w()
        requestRebind()
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 8L
        }
        w()
        requestRebind()
    }

    /**
     * Does nothing when no folder is set. Otherwise it requires the account to be non-null.
     */
    override fun onItemClick(view: View, index: Int) {
        val secret = account
        val position = DocumentListAdapter2.rowPosition(c, count)
        val mFolder: Folder2? = folder
        mFolder?.let {
            val acc = secret!!
            val activity = it.activity
            // The sheet opens or the selection changes only while the activity is at least
            // STARTED, so a late tap after it stops is ignored.
            if (activity.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                // Outside action mode a tap opens the action sheet. In action mode it toggles
                // selection of the row touched instead.
                if (activity.actionMode == null) {
                    val dialogHelper: ButtonListBaseBinding = ViewDataBinding.inflateInternal(
                        activity.getLayoutInflater(), R.layout.bottom_sheet_dialog_view_secret, null, false, null,
                    )
                    // The inflated sheet binding is stored on the activity, and the code below
                    // reaches its buttons and recycler view through that field.
                    activity.dialogHelper = dialogHelper
                    dialogHelper.setAccount(acc)
                    val bottomSheet = FileActionDialog(activity)
                    bottomSheet.setContentView(activity.dialogHelper.root)
                    val fields = acc.customFields
                    if (fields != null) {
                        val adapter = activity.itemTouchHelper
                        // The diff is computed before the adapter's list is replaced and
                        // dispatched after it, so the adapter's change notifications match its new
                        // contents. A null field list skips this, leaving the recycler without
                        // this adapter.
                        val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter, fields, 9))
                        adapter.itemList = fields
                        diff.dispatchUpdatesTo(adapter)
                        activity.dialogHelper.recyclerView.adapter = activity.itemTouchHelper
                    }
                    activity.dialogHelper.thirdButton.setOnClickListener(
                        SecretListItemClickListener(
                            acc,
                            activity
                        )
                    )
                    // Only this button's listener is given the bottom sheet instance.
                    activity.dialogHelper.firstButton.setOnClickListener(
                        ActionClickListener(
                            activity,
                            acc,
                            bottomSheet,
                            8
                        )
                    )
                    activity.dialogHelper.fourthButton.setOnClickListener(
                        SecretListItemClickListener(
                            activity,
                            acc,
                            1
                        )
                    )
                    activity.dialogHelper.secondButton.setOnClickListener(
                        SecretListItemClickListener(
                            activity,
                            acc,
                            2
                        )
                    )
                    bottomSheet.show()
                } else {
                    SecretListActivity.toggleSelection(activity, position)
                }
            }
        }
    }

    /**
     * Returns true, consuming the long press and toggling the row, only when a folder is set.
     * Without a folder it returns false.
     */
    override fun onItemLongClick(v: View?): Boolean {
        val secret = account
        val position = DocumentListAdapter2.rowPosition(c, count)
        val mFolder: Folder2? = this.folder
        return if (mFolder != null) {
            secret!!
            SecretListActivity.toggleSelection(mFolder.activity, position)
            true
        } else {
            false
        }
    }

    companion object {
        @JvmField
        val includedViews: SparseIntArray = SparseIntArray()

        /**
         * Slot 5 of the bindings array is filled by the view with id header_layout.
         */
        init {
            includedViews.put(R.id.header_layout, 5)
        }
    }
}
