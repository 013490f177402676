/*
 * Drives several unrelated lists from one adapter class: the constructor overload picked sets
 * viewType, and every other method switches on it to decide what itemList and listener hold, how
 * many rows exist, which binding is inflated and how a row is bound. Most types keep rows in
 * itemList and hand listener to each new binding. Type 2 reverses this and keeps its colors in
 * listener. Type 10 keeps a load state in listener and shows at most one footer row. submitList
 * replaces rows only after a ListDiffCallback result has been computed against the old rows, and t
 * gives keyboard focus to the last type 3 row.
 */
package app.adapter

import app.adapter2.LoadStateBinding
import app.category.CategoryActions
import app.category.ImageSelectionListener
import app.category.TagListener
import app.cloud.CloudHandler
import app.ui.click.ClickDispatcher
import app.loadstate.LoadStateViewHolder
import app.model.CapturedImage
import app.model.CategoryWithDocs
import app.model.CustomField
import app.model.FileWithPosition
import app.model.TagWithDocuments
import app.model.storage.ColorItem
import app.scanner.ScanState
import app.share.ShareListener
import app.tags.async.TagCallbacks
import app.ui.binding.CategoryCardBinding2
import app.ui.binding.ColorPickerItemBinding
import app.ui.binding.CustomFieldBinding
import app.ui.binding.ItemBindingBase
import app.ui.binding.ProductButtonBinding
import app.ui.binding.ScanPageItemBinding
import app.ui.binding.SecretItemBinding2
import app.ui.binding.SharedFileItemBinding
import app.ui.binding.TagCardBinding
import app.ui.binding.TagItemBinding
import secret.list.CustomFieldPresenter
import secret.list.SecretHandler

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator

import j1.M_2
import j1.m0
import j1.n_2
import tech.cybevel.ixdavan.R

class MultiTypeAdapter2 : M_2 {
    /**
     * Holds the rows for most types. For type 2 it holds the d6.l_2 callback, for type 10 the
     * d6.a_2 retry value, and for type 8 it stays null until the caller assigns it.
     */
    @JvmField var itemList: Any? = null
    // Selects which kind of list this adapter renders
    @JvmField val viewType: Int
    /**
     * Holds the handler passed into each inflated binding for most types. Type 2 keeps its color
     * list here, and type 10 keeps its current Z0.Q_2 load state, which starts as Z0.P_2(false).
     */
    @JvmField var listener: Any? = null

    /** itemList, as ListDiffCallback and ItemTextWatcher read it */
    val items: List<*> get() = itemList as List<*>

    /** listener, which holds the color list for type 2, as ListDiffCallback reads it */
    val payload: Any? get() = listener

    /**
     * Each constructor fixes viewType for the adapter's lifetime, picked by the overload's
     * parameter type, and most start with an empty ArrayList that submitList later refills in
     * place.
     */
    constructor(builtInCategoryListener: CategoryActions) : super(){
        this.viewType = 0
        this.listener = builtInCategoryListener
        this.itemList = ArrayList<Any>()
    }

    constructor(captureScanListener: ScanState) : super(){
        this.viewType = 1
        this.listener = captureScanListener
        this.itemList = ArrayList<Any>()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(colorList: java.util.ArrayList<*>?, callback: d6.l_2?) : super(){
        this.viewType = 2
        this.listener = colorList
        this.itemList = callback
    }

    constructor(fieldListener: CustomFieldPresenter) : super(){
        this.viewType = 3
        this.listener = fieldListener
        this.itemList = ArrayList<Any>()
    }


    /**
     * A null handler is accepted here and for type 5, because q casts listener to a nullable type
     * for both.
     */
    constructor(listener: SecretHandler?) : super(){
        this.viewType = 4
        this.listener = listener
        this.itemList = ArrayList<Any>()
    }

    constructor(listener: ImageSelectionListener?) : super(){
        this.viewType = 5
        this.listener = listener
        this.itemList = ArrayList<Any>()
    }

    constructor(itemListener: TagCallbacks) : super(){
        this.viewType = 6
        this.listener = itemListener
        this.itemList = ArrayList<Any>()
    }

    constructor(itemListener: CloudHandler) : super(){
        this.viewType = 7
        this.listener = itemListener
        this.itemList = ArrayList<Any>()
    }

    /**
     * The item list and listener are assigned by the caller.
     */
    constructor() : super(){
        this.viewType = 8
    }

    constructor(itemListener: TagListener) : super(){
        this.viewType = 9
        this.listener = itemListener
        this.itemList = ArrayList<Any>()
    }

    /**
     * Pagination footer; the listener field holds the current load state.
     */
    constructor(retry: d6.a_2?) : super(){
        this.viewType = 10
        this.listener = Z0.P_2(false)
        this.itemList = retry
    }

    /**
     * The ListDiffCallback result is computed before the rows change, because the callback reads
     * the old rows through items; the result's b is then called with this adapter. Type 5 swaps in
     * newList itself. Every other type needs newList to be an ArrayList, or the cast throws, and
     * copies it into the existing list object.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitList(newList: List<Any?>) {
        when(viewType){
            5 ->{
                val result = n_2.e(ListDiffCallback(this, newList, 11))
                itemList = newList
                result.b(this)
            }
            else ->{
                val result = n_2.e(ListDiffCallback(this, newList as ArrayList<*>, 16))
                val current = itemList as ArrayList<Any?>
                current.clear()
                current.addAll(newList)
                result.b(this)
            }
        }

    }

    /**
     * Returns the row count from whichever field holds the rows for the current type. Type 10
     * returns 1 for an O_2 or N_2 state and 0 otherwise, so an N_2 error state yields one row.
     * Type 8 needs itemList assigned first, since the cast fails on null.
     */
    override fun c(): Int {
        return when (viewType) {
            0 ->{
                (itemList as List<CategoryWithDocs>).size
            }
            1 -> {
                (itemList as List<CapturedImage>).size
            }
            2 -> {
                (listener as ArrayList<*> ).size
            }
            3 ->{
                (itemList as List<CustomField>).size
            }
            4 ->{
                (itemList as List<CustomField>).size
            }
            5 ->{
                (itemList as List<CapturedImage>).size
            }
            6 ->{
                (itemList as java.util.ArrayList<TagWithDocuments>).size
            }
            7 ->{
                (itemList as List<k2.k_2>).size
            }
            9 ->{
                (itemList as List<TagWithDocuments>).size
            }
            10 ->{
                (listener as Z0.Q_2).let { if (shouldShowFooter(it)) 1 else 0 }
            }
            else ->{
                (itemList as java.util.ArrayList<FileWithPosition>).size
            } // 8 ->
        }
    }

    /**
     * Type 10 has at most one row, so every position maps to 0; other types use the inherited
     * result for the position.
     */
    override fun e(position: Int): Int {
        return when (viewType) {
            10 -> 0
            else -> super.e(position)
        }
    }

    /**
     * The viewType parameter shadows the field, so the switch reads this.viewType and the
     * parameter is not consulted. Each branch inflates that type's binding, passes listener into
     * it where the type has one, and wraps it in the type's holder.
     */
    override fun q(parent: RecyclerView, viewType: Int): m0 {
        return when (this.viewType) {
            /* builtInCategoryListener */
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = CategoryCardBinding2.inflate(inflater, parent, false)
                itemDataBinding.listener = listener as CategoryActions
                ErrorViewHolder(itemDataBinding)
            }
            /* captureScanListener */
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = ScanPageItemBinding.inflate(inflater, parent, false)
                itemDataBinding.setScanState(listener as ScanState)
                ImageViewHolder(itemDataBinding)
            }
            // No listener is set on the color binding. Clicks are wired per row in o through the
            // holder, which also receives this adapter.
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = ColorPickerItemBinding.inflate(inflater, parent, false)
                ContainerViewHolder(this, itemDataBinding)
            }
            /* fieldListener */
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = CustomFieldBinding.inflate(inflater, parent, false)
                itemDataBinding.presenter = listener as CustomFieldPresenter
                SectionViewHolder(itemDataBinding)
            }
            /* listener */
            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = SecretItemBinding2.inflate(inflater, parent, false)
                itemDataBinding.setEventHandler(listener as SecretHandler?)
                WidgetViewHolder(itemDataBinding)
            }
            5 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = ItemBindingBase.inflate(inflater, parent, false)
                itemDataBinding.clickListener = listener as ImageSelectionListener?
                FooterViewHolder(itemDataBinding)
            }
            6 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = TagCardBinding.inflate(inflater, parent, false)
                itemDataBinding.callbacks =  listener as TagCallbacks
                GridItemViewHolder(itemDataBinding)
            }
            7 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = ProductButtonBinding.inflate(inflater, parent, false)
                itemDataBinding.setCloudHandler(listener as CloudHandler)
                ActionViewHolder(itemDataBinding)
            }
            9 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = TagItemBinding.inflate(inflater, parent, false)
                itemDataBinding.setListener(listener as TagListener)
                KeyValueViewHolder(itemDataBinding)
            }
            10 -> {
                // Inflated without a parent. The three children are looked up in a fixed order,
                // and the first absent one ends the chain and reaches the exception below.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_error, null, false)
                // Id of the first required child that could not be found
                var missingId = 2131296693
                val errorMessage = androidx.work.z_2.i(view, 2131296693) as TextView?
                if (errorMessage != null) {
                    missingId = 2131296694
                    val progress = androidx.work.z_2.i(view, 2131296694) as CircularProgressIndicator?
                    if (progress != null) {
                        missingId = 2131296695
                        val retry = androidx.work.z_2.i(view, 2131296695) as Button?
                        if (retry != null) {
                            // The layout root must be a RelativeLayout, or this cast throws.
                            val binding = LoadStateBinding(view as RelativeLayout, errorMessage, progress, retry)
                            return LoadStateViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemDataBinding = SharedFileItemBinding.inflate(inflater, parent, false)
                itemDataBinding.setListener(listener as ShareListener?)
                EmptyStateViewHolder(itemDataBinding)
            } // 8 ->
        }

    }

    /**
     * Binds the row at position from the field that holds the type's rows. Most branches call
     * executePendingBindings so the bound values are applied during this call.
     */
    override fun o(holder: m0, position: Int) {
        when (viewType) {
            0 -> {
                holder as ErrorViewHolder
                val item = (itemList as List<CategoryWithDocs>)[position]
                holder.binding.setItem(item)
                holder.binding.executePendingBindings()
            }
            1 -> {
                holder as ImageViewHolder
                val item = (itemList as List<CapturedImage>)[position]
                holder.binding.setItem(item)
                holder.binding.executePendingBindings()
            }
            2 -> {
                holder as ContainerViewHolder
                val colorItem = (listener as ArrayList<ColorItem>)[position]
                holder.binding.setColorItem(colorItem)
                // A new ClickDispatcher is set on each bind, replacing the one left from the row
                // this holder showed before, and it carries the holder's parentHolder and this
                // row's color.
                holder.binding.colorDot.setOnClickListener(ClickDispatcher(2,holder.parentHolder,colorItem))
            }
            3 -> {
                holder as SectionViewHolder
                val item = (itemList as List<CustomField>)[position]
                holder.binding.setModel(item)
                holder.c()
                // A recycled holder still carries the watcher from its previous row. That watcher
                // is found through the view's tag and removed, so only one watcher stays attached
                // to the field, and the new one is stored in the tag for the next rebind.
                val previousWatcher = holder.binding.mValueInput.tag as? android.text.TextWatcher
                if (previousWatcher != null) {
                    holder.binding.mValueInput.removeTextChangedListener(previousWatcher)
                }
                val watcher = ItemTextWatcher(this, holder)
                holder.binding.mValueInput.tag = watcher
                holder.binding.mValueInput.addTextChangedListener(watcher)
                holder.binding.executePendingBindings()
            }
            4 -> {
                holder as WidgetViewHolder
                val item = (itemList as List<CustomField>)[position]
                holder.binding.setItem(item)
                holder.binding.executePendingBindings()
            }
            5 -> {
                holder as FooterViewHolder
                val item = (itemList as List<CapturedImage>)[position]
                holder.binding.setItem(item)
                holder.binding.executePendingBindings()
            }
            6 -> {
                holder as GridItemViewHolder
                val item = (itemList as java.util.ArrayList<TagWithDocuments>)[position]
                holder.binding.setTagWithDocuments(item)
                holder.binding.executePendingBindings()
            }
            7 -> {
                holder as ActionViewHolder
                val item = (itemList as List<k2.k_2>)[position]
                holder.binding.setProductDetails(item)
                holder.binding.executePendingBindings()
            }
            9 -> {
                holder as KeyValueViewHolder
                val tagWithDocuments = (itemList as List<TagWithDocuments>)[position]
                holder.binding.setTagWithDocs(tagWithDocuments)
                holder.binding.executePendingBindings()
            }
            10 -> {
                val loadState = listener as Z0.Q_2
                holder as LoadStateViewHolder
                val binding = holder.binding
                val retry = binding.retry as Button
                val errorMessage = binding.errorMessage as TextView
                val progress = binding.progress as CircularProgressIndicator
                // An O_2 state shows only the progress indicator. Any other state shows the retry
                // button and message, and an N_2 state fills the message from its b's
                // localizedMessage.
                retry.isVisible = loadState is Z0.O_2 == false
                errorMessage.isVisible = loadState is Z0.O_2 == false
                progress.isVisible = loadState is Z0.O_2
                if (loadState is Z0.N_2) {
                    errorMessage.text = loadState.b.localizedMessage
                }
                (holder.binding.retry as Button).setOnClickListener(AdapterClickListener(this,5))
            }
            else -> {
                // Type 8 rows get no listener here; their ShareListener is attached only when q
                // creates the holder.
                val item = (itemList as java.util.ArrayList<FileWithPosition>)[position]
                holder as EmptyStateViewHolder
                holder.binding.setFile(item)
            } // 8 ->
        }
    }

    /**
     * Applies to type 3 only. When the holder's c() equals the last index, for example 4 in a
     * five-field list, the value input takes focus and the soft keyboard is requested for it.
     */
    override fun t(holder: m0) {
        when (viewType) {
            3 -> {
                holder as SectionViewHolder
                if (holder.c() == (itemList as List<CustomField>).size -1){
                    holder.binding.apply {
                        this.mValueInput.requestFocus()
                        val imm = this.mValueInput.context.getSystemService(
                            Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this.mValueInput,1)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Determines whether the footer view should be shown for the given load state.
         */
        @JvmStatic
        fun shouldShowFooter(loadState: Z0.Q_2): Boolean =
            loadState is Z0.O_2 || loadState is Z0.N_2
    }
}
