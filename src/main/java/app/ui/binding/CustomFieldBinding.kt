/*
 * Binds one custom-field row: the model's title becomes the input layout's hint, its value fills
 * the edit text, and the button removes the field from the presenter's activity. Each setter
 * records a dirty bit under the instance lock and calls requestRebind. executeBindings takes and
 * clears those bits in one locked step, then writes only the views whose bits were set. The button
 * listener is installed only on the pass that carries the rebind-everything bit, which init sets
 * through invalidateAll.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.e_2 as ViewDataBinding
import app.bindings.BindingAdapters
import app.diff.ListDiffer
import app.listeners.ClickListener
import app.listeners.OnItemClickListener
import app.model.CustomField
import secret.list.CustomFieldPresenter
import app.adapter.ListDiffCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The binding is also the click target for mClickCallback, so clicks on the remove button arrive
 * in onClick below.
 */
open class CustomFieldBinding private constructor(view: View, bindings: Array<Any?>) : ViewDataBinding(0, view, null), OnItemClickListener {
    @JvmField var model: CustomField? = null
    /**
     * The presenter is never drawn, so bit 4 has no branch in executeBindings; it is read only
     * when the button is clicked.
     */
    @JvmField var presenter: CustomFieldPresenter? = null
    // views
    val mValueInput: TextInputEditText = bindings[2] as TextInputEditText
    // bit 1: model, bit 4: presenter, bit 8: rebind everything
    var mDirtyFlags: Long = -1L
    val mboundView2: TextInputLayout
    val mboundView3: MaterialButton
    // listeners
    val mClickCallback: ClickListener

    init {
        mValueInput.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.mboundView2 = (bindings[1] as TextInputLayout).apply {
            tag = null
        }
        this.mboundView3 = (bindings[3] as MaterialButton).apply {
            tag = null
        }
        setRootTag(view)
        // Routes button clicks back into this binding's onClick, which ignores the evt value.
        mClickCallback = ClickListener(1, 0, this)
        // Replaces the initial -1 with only the rebind-everything bit, so the first pass fills the
        // text, the hint and the listener.
        invalidateAll()
    }

    /**
     * init reads indexes 0 to 3 of the array: 0 is the root layout, 1 the input layout, 2 the edit
     * text and 3 the button.
     */
    constructor(views: View) : this(views, ViewDataBinding.O(views, 4, null))

    override fun executeBindings() {
        val flagsForBindings: Long
        synchronized(this) {
            flagsForBindings = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = model
        // Mask 9 is bit 1 (model) plus bit 8 (rebind everything). After invalidateAll, 8 and 9
        // gives 8, so the model is drawn even if setModel was never called.
        val modelFlags = flagsForBindings and 9L
        val modelTitle: String?
        val modelValue: String?
        if (modelFlags != 0L && model != null) {
            modelTitle = model.title
            modelValue = model.value
        } else {
            modelTitle = null
            modelValue = null
        }
        if (modelFlags != 0L) {
            BindingAdapters.setText(mValueInput, modelValue)
            mboundView2.hint = modelTitle
        }
        // Only a pass after invalidateAll carries bit 8, so the listener is set once and not again
        // on each model change.
        if (flagsForBindings and 8.toLong() != 0.toLong()) {
            mboundView3.setOnClickListener(mClickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0.toLong()) {
            return true
        } }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8.toLong() }
        requestRebind()
    }

    /**
     * Returns false for ids this layout does not use, so the caller can tell the variable was not
     * taken.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            42 -> {
                setModel((value as CustomField?))
            }
            56 -> {
                // the position is not used by this layout, only type-checked
                value as Int
            }
            46 -> {
                setPresenter((value as CustomFieldPresenter?))
            }
            else -> return false
        }
        return true
    }

    fun setModel(model: CustomField?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    fun setPresenter(presenter: CustomFieldPresenter?) {
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        w()
        requestRebind()
    }

    override fun onClick(view: View, evt: Int) {
        val model = model
        val presenter = presenter

        // With no presenter, a click does nothing.
        if (presenter != null) {
            val activity = presenter.activity
            // remove this field from the activity's list
            val fields = activity.accounts
            fields.remove(model)

            // refresh the adapter with a copy of the remaining fields
            val customFieldAdapter = activity.accountsAdapter
            // The copy keeps the adapter's list a separate object from activity.accounts, so a
            // later removal from one does not show in the other.
            val nextItems = ArrayList(fields)
            // The diff is calculated while the adapter still holds its old itemList, and it is
            // dispatched only after the copy has been assigned.
            val diff = ListDiffer.calculate(ListDiffCallback(customFieldAdapter, nextItems, 7))
            customFieldAdapter.itemList = nextItems
            diff.dispatchTo(customFieldAdapter)

            val secret = activity.repository
            if (secret != null) {
                // The repository receives the same list object as activity.accounts, not the
                // adapter's copy.
                secret.customFields = fields
            }

            activity.accounts = fields
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): CustomFieldBinding =
            androidx.databinding.e_2.L<CustomFieldBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_custom_field, parent, attachToParent, null)


        const val NO_VIEW_IDS = 0
    }
}
