/*
 * Serves four unrelated lists from one adapter class, with the mode fixed by the constructor used:
 * 0 bulk-share documents, 1 crop ratios, 2 filter toolbar entries and 3 captured pages. The mode
 * is kept in viewType and every override switches on it. source and callbacks hold different
 * objects in each mode, so each typed getter or cast works only in its own mode. q builds the
 * holder for the mode, and o binds the matching item and marks the row whose position equals
 * selectedIndex. In mode 0, selectedIndex instead chooses between the list and grid layouts for
 * all rows.
 */
package app.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.addpage.EditCategoryBinding
import app.crop.BindingModel
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.storage.CropRatio
import app.share.BulkShareController
import app.ui.binding.CardBindingBase
import app.ui.binding.DocumentItemBaseBinding
import app.ui.binding.ItemRowBaseBinding
import app.ui.binding.PageItemBinding
import app.ui.binding.TitleBadgeBinding
import app.ui.click.ClickDispatcher

class MultiViewAdapter : j1.M_2, PageHolder {


    /**
     * Holds the BulkShareController in mode 0, the crop ratio list in mode 1, the toolbar items in
     * mode 2 and the listener lambda in mode 3.
     */
    val source: Any?
    val viewType: Int
    /**
     * Set to -1 in modes 1 and 2 so no row is marked, taken from the caller as the layout switch
     * in mode 0, and left at 0 in mode 3 so the first page is marked.
     */
    var selectedIndex: Int = 0
    /**
     * Ends up as the EditCategoryBinding in mode 1, the BindingModel in mode 2 and the backing
     * ArrayList in modes 0 and 3; the getters below cast it without checking the mode.
     */
    var callbacks: Any? = null

    /** the filter strip's entries in mode 2 */
    val filters: List<*> get() = source as List<*>

    /** the filter strip's layout state in mode 2 */
    val pageState: BindingModel get() = callbacks as BindingModel

    /** the captured pages in mode 3 */
    val items: ArrayList<CapturedImage> get() = callbacks as ArrayList<CapturedImage>

    /** the pages picked in mode 3, by position */
    val sel = Selection()

    class Selection {
        // Keeps picked positions in insertion order with no duplicates.
        val selection = LinkedHashSet<Int>()
    }

    /** The page row at position in mode 3; past the last page, the add-page row (no item). */
    fun getItem(position: Int): PageItem = PageItem(items.getOrNull(position))

    override fun embeddedItem(position: Int): PageItem = getItem(position)

    constructor(
        cropRatioList: List<CropRatio>,
        model: EditCategoryBinding
    ) : super() {
        this.viewType = 1
        this.callbacks = ArrayList<CropRatio>()
        this.selectedIndex = -1
        this.source = cropRatioList

        callbacks = model
    }

    constructor(items: ArrayList<ToolbarItem>, model: BindingModel) : super() {
        this.viewType = 2
        this.source = items
        this.selectedIndex = -1
        callbacks = model
    }

    /**
     * In mode 0 the documents live in callbacks, which starts empty, and selectedIndex is the
     * layout choice that e hands to q.
     */
    constructor(listener: BulkShareController, selectedIndex: Int) : super() {
        this.viewType = 0
        this.callbacks = ArrayList<AeroDocument>()
        this.source = listener
        this.selectedIndex = selectedIndex
    }

    /**
     * Mode 3 keeps the listener in source and starts with no pages, so c() returns 0 until pages
     * are added to items.
     */
    constructor(listener: (PageHolder, Int, Int, Int) -> Unit) : super() {
        this.viewType = 3
        this.callbacks = ArrayList<CapturedImage>()
        this.source = listener
    }


    /**
     * Modes 1 and 2 count the list in source, while modes 0 and 3 count the list in callbacks.
     */
    override fun c(): Int = when (viewType) {
        0 -> (callbacks as ArrayList<AeroDocument>).size
        1 -> (source as List<CropRatio>).size
        2 -> (source as List<ToolbarItem>).size
        else -> (callbacks as ArrayList<CapturedImage>).size
    }


    /**
     * In mode 0 every position gets the same type, selectedIndex; q reads it to pick the list
     * layout for 0 and the grid layout for any other value. The other modes keep the base type.
     */
    override fun e(position: Int): Int {
        return if (viewType == 0) {
            selectedIndex
        } else {
            super.e(position)
        }
    }

    override fun o(holder: j1.m0, position: Int) {
        when (viewType) {
            0 -> {
                val gvh = holder as GalleryViewHolder
                val items = callbacks as ArrayList<AeroDocument>
                // Uses the same test as q: a list-layout holder has only secondaryBinding and a
                // grid holder only binding. If selectedIndex changed after holders were made, the
                // ?. call skips the missing binding instead of throwing.
                if (selectedIndex == 0) {
                    gvh.secondaryBinding?.setFirstItem(items[position])
                } else {
                    gvh.binding?.setDocument(items[position])
                }
            }

            1 -> {
                val isSelected = selectedIndex == position
                with(holder as RowViewHolder) {
                    binding.setSelected(isSelected)
                    val item = (source as MutableList<CropRatio>)[position]
                    binding.setModel(item)
                    holder.a.setOnClickListener(ClickDispatcher(3, this@MultiViewAdapter, this))
                }
                return
            }

            2 -> {
                val vh = holder as ToolbarViewHolder
                vh.run {
                    val item = (source as MutableList<ToolbarItem>)[position]
                    binding.setFilter(item)
                    binding.setSelected(selectedIndex == position)
                    binding.root.setOnClickListener(SelectionClickListener(this@MultiViewAdapter, this, position, 0))
                    this.binding.executePendingBindings()
                }
                return
            }

            else -> {

                val vh = holder as InputViewHolder
                vh.run {
                    // Indexes the list directly, so unlike getItem a position past the last page
                    // throws here.
                    val item = (callbacks as ArrayList<CapturedImage>)[position]
                    binding.setItem(item)
                    binding.setSelected(position == selectedIndex)
                    holder.a.setOnClickListener(ClickDispatcher(5, this@MultiViewAdapter, this))
                    this.binding.executePendingBindings()
                }
                return
            }
        }
    }





    /**
     * Switches on the adapter's mode, this.viewType, not on the row-type parameter; only mode 0
     * also reads the parameter, which e filled with selectedIndex.
     */
    override fun q(parent: RecyclerView, viewType: Int): j1.m0 =
        when (this.viewType) {
            0 -> {
                if (viewType == 0) {
                    val binding = DataBindingUtil.inflate<ItemRowBaseBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_bulk_share, parent, false
                    )
                    // List rows get the controller as secondItem, while grid rows below get it as
                    // listener.
                    binding.secondItem = (source as BulkShareController)
                    GalleryViewHolder(binding.root).apply {
                        secondaryBinding = binding
                    }
                } else {
                    val binding = DataBindingUtil.inflate<DocumentItemBaseBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.grid_item_bulk_share, parent, false
                    )
                    binding.listener = (source as BulkShareController?)
                    GalleryViewHolder(binding.root).apply {
                        this.binding = (binding)
                    }
                }
            }

            1 -> {
                val rowBinding = DataBindingUtil.inflate<TitleBadgeBinding>(
                    LayoutInflater.from(parent.context), R.layout.list_item_crop_ratio, parent, false
                )
                RowViewHolder(rowBinding)
            }
            2 -> {
                val itemBinding = DataBindingUtil.inflate<CardBindingBase>(
                    LayoutInflater.from(parent.context), R.layout.list_item_filter, parent, false
                )
                ToolbarViewHolder(itemBinding)
            }


            else -> {
                val binding = DataBindingUtil.inflate<PageItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_crop_edit, parent, false
                )
                InputViewHolder(binding.root).apply {
                    this.binding = binding
                }
            }
        }


}
