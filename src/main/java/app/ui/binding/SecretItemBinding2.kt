/*
 * Binds a CustomField to a row showing its title and value, with a copy button. Tapping copy puts
 * the value on the clipboard and calls showCustomToast on the SecretHandler's activity. Setters
 * mark bits in dirtyFlags_1 (0x1 item, 0x4 eventHandler, 0x8 everything) and request a rebind;
 * executeBindings takes and clears those bits under the lock. The click reads item and
 * eventHandler at tap time, so eventHandler needs no view update.
 */
package app.ui.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2 as ViewDataBinding
import app.adapters.BindingAdapters
import app.callback.ClickListener
import app.callback.OnItemClickListener
import app.model.CustomField
import com.google.android.material.button.MaterialButton
import secret.list.SecretHandler

/**
 * Views come from bindings by index: 0 root layout, 1 title, 2 value, 3 copy button.
 */
open class SecretItemBinding2 private constructor(
    _root: View,
    bindings: Array<Any?>
) : ViewDataBinding(0, _root, null), OnItemClickListener {
    @JvmField
    var item: CustomField? = null
    @JvmField
    var eventHandler: SecretHandler? = null
    @JvmField
    val copyButton: MaterialButton = bindings[3] as MaterialButton
    @JvmField
    val titleTV: TextView = bindings[1] as TextView
    @JvmField
    var dirtyFlags_1: Long = -0x1L
    @JvmField
    val tvNumber: TextView
    @JvmField
    val clickListener2: ClickListener

    constructor(_root: View) : this(_root, ViewDataBinding.O(_root, 4, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.tvNumber = bindings[2] as TextView
        this.tvNumber.setTag(null)
        this.copyButton.setTag(null)
        this.titleTV.setTag(null)
        setRootTag(_root)
        // Id 1 is passed, but onClick never reads listenerId, since this is the only listener.
        this.clickListener2 = ClickListener(1, 0, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = dirtyFlags_1
            dirtyFlags_1 = 0L
        }
        val androidxDatabindingViewDataBindingItem: CustomField? = item
        // Mask 9 means item changed or a full rebind was requested; a null item clears both texts.
        // The value goes to tvNumber and the title to titleTV.
        val itemDirty = dirtyFlags and 9L
        var androidxDatabindingViewDataBindingItemTitle: String? = null
        var androidxDatabindingViewDataBindingItemUrl: String? = null
        if (itemDirty != 0L && androidxDatabindingViewDataBindingItem != null) {
            androidxDatabindingViewDataBindingItemTitle = androidxDatabindingViewDataBindingItem.title
            androidxDatabindingViewDataBindingItemUrl = androidxDatabindingViewDataBindingItem.value
        }
        if (itemDirty != 0L) {
            BindingAdapters.bindText(this.tvNumber, androidxDatabindingViewDataBindingItemUrl)
            BindingAdapters.bindText(this.titleTV, androidxDatabindingViewDataBindingItemTitle)
        }
        // The listener is attached only on a full rebind, which the init block triggers.
        if ((dirtyFlags and 8L) != 0L) {
            this.copyButton.setOnClickListener(clickListener2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags_1 != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x8 lies in both masks, so one pass rebinds the texts and attaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags_1 = 0x8L
        }
        requestRebind()
    }

    /**
     * Returns true for ids 42, 56 and 46 and false otherwise; 42 routes to setItem and 46 to
     * setEventHandler.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (42 == variableId) {
            setItem(variable as CustomField?)
        }
        else if (56 == variableId) {
            variable as Int
        }
        else {
            if (46 != variableId) {
                return false
            }
            setEventHandler(variable as SecretHandler?)
        }
        return true
    }

    fun setItem(item: CustomField?) {
        this.item = item
        synchronized(this) {
            dirtyFlags_1 = dirtyFlags_1 or 0x1L
        }
        w()
        requestRebind()
    }

    /**
     * Bit 0x4 matches no mask in executeBindings; only onClick reads the handler.
     */
    fun setEventHandler(eventHandler: SecretHandler?) {
        this.eventHandler = eventHandler
        synchronized(this) {
            dirtyFlags_1 = dirtyFlags_1 or 0x4L
        }
        w()
        requestRebind()
    }

    /**
     * Does nothing without a handler; with one, item must be non-null because of !!. The clip uses
     * the title as its label and the value as its text. The toast, anchored on the activity's
     * dialogHelper root, is shown only for a non-null value.
     */
    override fun onClick(viewArg: View?, listenerId: Int) {
        val androidxDatabindingViewDataBindingItem = item
        val androidxDatabindingViewDataBindingEventHandler = eventHandler
        if (androidxDatabindingViewDataBindingEventHandler != null) {
            val checkedItem = androidxDatabindingViewDataBindingItem!!
            val activity = androidxDatabindingViewDataBindingEventHandler.activity
            val systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE)
            (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(checkedItem.title, checkedItem.value))
            val value = checkedItem.value
            if (value != null) {
                val dialogRoot = activity.dialogHelper.root
                activity.showCustomToast(
                    dialogRoot,
                    activity.getString(2131886263),
                    value,
                    2131230862
                )
            }
        }
    }
    companion object {
        /**
         * Builds the binding for the list_item_extra_secret_field layout.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): SecretItemBinding2 =
            androidx.databinding.e_2.L<SecretItemBinding2>(inflater, tech.cybevel.ixdavan.R.layout.list_item_extra_secret_field, parent, attachToParent, null)

        @JvmField
        val VIEWS_WITH_IDS_COUNT: Int = 0
    }

}
