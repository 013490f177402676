/*
 * Serves three unrelated lists from one adapter class, picked by which constructor runs: field
 * cards, cloud document cards, or a flattened navigation menu. The properties callback, data,
 * selection and isBuilding change meaning per mode, and the overridden methods branch on viewType
 * before casting them, so calling a method in a mode it does not expect fails with a
 * ClassCastException. Rows flow through e, q and o in turn: e decides a row's type, q creates a
 * holder for that type, and o fills it. In menu mode, rebuildMenu turns the presenter's menu into
 * a flat entry list that these methods read by position.
 */
package app.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cloud.CloudDocHandler
import app.document.actions.FieldHandler
import app.model.AeroField
import app.model.storage.CloudDoc
import app.ui.binding.AeroFieldBinding
import app.ui.binding.CloudDocItemBinding
import app.ui.binding.ContainerBinding
import n.b
import n.e
import n.f
import n.g
import n.h0
import n.l
import v3.o_2 as NavigationMenuItemView
import tech.cybevel.ixdavan.R

/**
 * This is a class that can adapt various list-based data into recycler view element.
 */
class MultiTypeAdapter : j1.M_2 {

    /**
     * Adapter mode: 0 for fields, 1 for cloud documents, 2 for the navigation menu.
     */
    val viewType: Int

    /**
     * The click listener in the first two modes, the menu entry list in the navigation mode.
     */
    val callback: Any?

    /**
     * Adapter dataset, or the checked menu item in the navigation mode.
     */
    var data: Any? = null

    /**
     * The selection map, or the navigation presenter in the navigation mode.
     */
    val selection: Any?

    /**
     * pass the [FieldHandler] for listening to the card clicks
     * @param fieldListener a callback for the field cards
     */
    constructor(fieldListener: FieldHandler) : super() {
        // Field mode starts with an empty list and an empty selection map, so c() reports zero
        // until setItems runs.
        viewType = 0
        this.callback = fieldListener
        data = ArrayList<AeroField>()
        selection = SparseBooleanArray()
    }

    /**
     * pass the [CloudDocHandler] for listening to the card clicks.
     * @param itemListener a callback for click
     */
    constructor(itemListener: CloudDocHandler) : super() {
        viewType = 1
        this.callback = itemListener
        data = ArrayList<CloudDoc>()
        selection = SparseBooleanArray()
    }

    /**
     * Create a new instance for the navigation menu of the given presenter.
     */
    constructor(presenter: v3.r_2) : super() {
        // selection must hold the presenter before rebuildMenu runs, because rebuildMenu reads the
        // menu through it. data stays null until a checked item is found.
        selection = presenter
        viewType = 2
        callback = ArrayList<Any?>()
        rebuildMenu()
    }

    /**
     * Replace the listed items and dispatch the changes computed by the diff.
     * @param list the new items
     */
    fun setItems(list: ArrayList<*>) {

        // The diff is built before data is touched. The new items are then copied into the
        // existing list, so data keeps the same ArrayList instance, and the result is dispatched
        // to this adapter last.
        val diff = j1.n_2.e(ListDiffCallback(this, list, 5))

        val current = (data as ArrayList<Any?>)
        current.clear()
        current.addAll(list)

        diff.b(this)
    }

    /**
     * set the current radio checked item
     */
    fun setCheckedItem(item: n.m_2) {
        // Passing the current item again, or a non-checkable item, changes nothing. Otherwise the
        // old item is unchecked first, so this path leaves at most one item checked.
        val old = data as n.m_2?
        if (old !== item && item.isCheckable) {
            old?.isChecked = false
            data = item
            item.isChecked = true
        }
    }

    /**
     * This function returns the item count based on the data.
     */
    override fun c(): Int = when (viewType) {
        // In menu mode the count comes from the flattened entry list in callback, not from data,
        // which there holds a single menu item.
        0 -> (data as List<*>).size
        1 -> (data as ArrayList<*>).size
        else -> (callback as ArrayList<*>).size
    }

    /**
     * The position is the item id in the navigation mode.
     */
    override fun d(position: Int): Long {
        return when (viewType) {
            2 -> position.toLong()
            else -> super.d(position)
        }
    }

    /**
     * Determine the type of view to show for the item at this position.
     */
    override fun e(position: Int): Int {

        return when (viewType) {

            // With isBuilding set, the last position reports type 2 instead of 0. For five
            // documents, position 4 becomes the placeholder, and that document shows no card until
            // isBuilding is cleared.
            1 -> {
                // the last row is a placeholder while more items are loading
                return if (position == (data as ArrayList<*>).lastIndex &&
                    isBuilding) 2 else 0
            }

            2 -> {
                // Separators map to 2 and the k_2 entry to 3. Text entries map to 1 when their
                // menu item has a submenu and to 0 otherwise; q and o rely on these same numbers.
                return when (val item = (callback as ArrayList<*>)[position] as v3.l_2) {
                    is v3.m_2 -> 2
                    is v3.k_2 -> 3
                    is v3.n_2 -> if (item.a.hasSubMenu()) 1 else 0
                    else -> throw RuntimeException("Unknown item type.")
                }
            }

            else -> {
                super.e(position)
            }

        }
    }

    /**
     * Bind the key fields from the data object to it's corresponding view.
     */
    override fun o(holder: j1.m0, position: Int) {

        when (viewType) {

            0 -> {
                val fieldHolder = holder as DialogViewHolder
                val item = (data as List<*>)[position] as AeroField

                (fieldHolder.binding as AeroFieldBinding).apply {

                    setField(item)

                    setIsIconVisibile(isBuilding)

                    setPosition(position)

                    // SparseBooleanArray returns false for positions never stored, so unselected
                    // cards need no entry.
                    setMarked((selection as SparseBooleanArray)[position])

                    I()

                }
            }

            1 -> {

                // Only card rows are filled, because the placeholder row from e has nothing to
                // bind.
                if (e(position) == 0) {
                    val previewHolder = holder as PreviewViewHolder
                    val doc = (data as ArrayList<*>)[position] as CloudDoc

                    previewHolder.binding.apply {
                        setCloudDoc(doc)
                        setPosition(position)
                        setSelected((selection as SparseBooleanArray)[position])
                    }
                }

            }

            else -> {

                val menuHolder = holder as v3.q_2
                val type = e(position)
                val items = callback as ArrayList<*>
                val itemView = menuHolder.a
                val presenter = selection as v3.r_2

                when (type) {

                    0 -> {

                        itemView as NavigationMenuItemView

                        itemView.setIconTintList(presenter.e0)
                        itemView.setTextAppearance(presenter.Z)

                        presenter.d0?.let {
                            itemView.setTextColor(it)
                        }

                        // Drawables are copied through constantState.newDrawable so rows do not
                        // share one drawable instance. A null f0 clears the background, while a
                        // null g0 leaves the foreground as it was.
                        itemView.setBackground(presenter.f0?.let { it.constantState!!.newDrawable() })

                        presenter.g0?.let {
                            itemView.setForeground(it.constantState!!.newDrawable())
                        }

                        val textItem = items[position] as v3.n_2
                        // textItem.b is the flag rebuildMenu sets on every entry of a group in
                        // which any visible item has an icon.
                        itemView.setNeedsEmptyIcon(textItem.b)

                        itemView.setPadding(presenter.h0, presenter.i0, presenter.h0, presenter.i0)

                        itemView.setIconPadding(presenter.j0)

                        if (presenter.p0) {
                            itemView.setIconSize(presenter.k0)
                        }

                        itemView.setMaxLines(presenter.r0)

                        itemView.u0 = presenter.c0

                        itemView.a(textItem.a)

                        s0.T_2.n(
                            itemView, v3.j_2(
                                this,
                                position,
                                false
                            )
                        )
                    }

                    1 -> {

                        itemView as TextView

                        itemView.text = (items[position] as v3.n_2).a.e
                        itemView.setTextAppearance(presenter.X)
                        itemView.setPadding(presenter.n0, itemView.paddingTop, presenter.o0, itemView.paddingBottom)

                        presenter.Y?.let { itemView.setTextColor(it) }

                        s0.T_2.n(
                            itemView, v3.j_2(
                                this, position,
                                true
                            )
                        )
                    }
                    // Top and bottom padding come from the separator's own a and b, which
                    // rebuildMenu fills with t0 and either 0 or t0.
                    2 -> {
                        val separator = items[position] as v3.m_2
                        itemView.setPadding(presenter.l0, separator.a, presenter.m0, separator.b)
                    }
                }
            }

        }
    }

    /**
     * Inflate a new view for the corresponding view type to create this view.
     */
    override fun q(parent: RecyclerView, viewType: Int): j1.m0? {

        // The parameter viewType is the row type returned by e, while this.viewType is the adapter
        // mode.
        return when (this.viewType) {

            0 -> {
                val binding = AeroFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.handler = callback as FieldHandler
                DialogViewHolder(binding)
            }

            1 -> {
                when (viewType) {

                    0 -> {
                        val binding = CloudDocItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        binding.setHandler(callback as CloudDocHandler)
                        val previewHolder = PreviewViewHolder(binding.c)
                        // The binding is attached after construction because o reads it back
                        // through previewHolder.binding.
                        previewHolder.binding = binding
                        previewHolder
                    }

                    else -> {
                        val binding = ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        PlaceholderViewHolder(binding.c)
                    }
                }
            }

            else -> {

                val presenter = (selection as v3.r_2)

                when (viewType) {

                    0 -> {

                        val view = presenter.f.inflate(R.layout.bottom_sheet_menu, parent, false)

                        v3.p_2(
                            view
                        ).apply {
                            view.setOnClickListener(presenter.v0)
                        }

                    }

                    1 -> {

                        v3.i(
                            presenter.f.inflate(R.layout.navigation_menu_header, parent, false)
                        )

                    }

                    2 -> {

                        v3.i(
                            presenter.f.inflate(R.layout.navigation_menu_item_separator, parent, false)
                        )

                    }

                    // Type 3 wraps presenter.b instead of inflating a layout, matching the single
                    // k_2 entry that rebuildMenu puts at index 0.
                    3 -> {
                        v3.i(
                            presenter.b
                        )
                    }

                    else -> {
                        // e never returns another type in menu mode, since it throws on unknown
                        // entries first.
                        null
                    }
                }
            }

        }
    }

    /**
     * Clear a navigation item view before it is reused.
     */
    override fun v(holder: j1.m0) {
        when (viewType) {
            2 -> {
                val menuHolder = holder as v3.q_2
                if (menuHolder is v3.p_2) {
                    val itemView = menuHolder.a as NavigationMenuItemView
                    itemView.w0?.removeAllViews()
                    itemView.v0.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }

    /**
     * Collect the selected items into a new list.
     */
    fun getSelectedItems(): ArrayList<Any?> = when (viewType) {
        0 -> {
            val list = ArrayList<Any?>()

            (selection as SparseBooleanArray).apply {

                // SparseBooleanArray keeps its keys sorted, so the result follows list position. A
                // stored key beyond the end of data throws IndexOutOfBoundsException.
                for (j in 0 until size()) {
                    list.add((data as List<*>)[keyAt(j)])
                }
            }

            list
        }
        else -> {
            val selected = selection as SparseBooleanArray
            ArrayList<Any?>(selected.size()).apply {
                for (j in 0 until selected.size()) {
                    val key = selected.keyAt(j)
                    val item = (data as ArrayList<*>)[key]
                    add(item)
                }
            }
        }
    }

    /**
     * Edit mode for fields, loading placeholder for cloud documents, rebuild guard for the menu.
     */
    var isBuilding = false

    /**
     * prepare the menu data source.
     */
    fun rebuildMenu() {

        // The guard stops a nested call from clearing the list while it is being filled;
        // isBuilding is reset only at the end.
        if (isBuilding) return
        isBuilding = true

        val data = callback as ArrayList<Any?>

        data.clear()
        // Index 0 always holds the k_2 entry. The checks on i != 0 then keep a separator from
        // being placed before the first menu item.
        data.add(v3.k_2())

        val presenter = selection as v3.r_2
        val size = presenter.c.l().size
        var groupId = -1
        var isSpecial = false
        var groupIdPrevious = 0

        for (i in 0 until size) {
            val menuItem = presenter.c.l()[i] as n.m_2
            // When several items are checked, the last one visited wins, because setCheckedItem
            // unchecks the one it replaces.
            if (menuItem.isChecked) {
                setCheckedItem(menuItem)
            }
            if (menuItem.isCheckable) {
                menuItem.g(false)
            }

            if (menuItem.hasSubMenu()) {
                val subMenu = menuItem.h0

                // A submenu with no visible items adds nothing, not even its header or separator.
                if (subMenu.hasVisibleItems()) {

                    if (i != 0) {
                        data.add(
                            v3.m_2(
                                presenter.t0, 0
                            )
                        )
                    }

                    data.add(v3.n_2(menuItem))

                    var isSubGroupIsSpecial = false

                    val orderedSubitem = subMenu.f.size

                    val subItems = orderedSubitem - 1
                    // This index is taken after the header is added, so the marking below touches
                    // only subitems and never the header entry.
                    val subGroupIdPrevious = data.size

                    for (j in 0..subItems) {
                        val subMenuItem = subMenu.getItem(j) as n.m_2

                        if (subMenuItem.isVisible) {

                            // One visible icon is enough: with subitems A without an icon and B
                            // with one, both A and B get b = true after the loop.
                            if (!isSubGroupIsSpecial && subMenuItem.getIcon() != null) {
                                isSubGroupIsSpecial = true
                            }

                            if (subMenuItem.isCheckable) {
                                subMenuItem.g(false)
                            }

                            if (subMenuItem.isChecked) {
                                setCheckedItem(subMenuItem)
                            }

                            data.add(
                                v3.n_2(subMenuItem)
                            )
                        }
                    }

                    if (isSubGroupIsSpecial) {

                        val subGroupSize = data.size

                        for (subGroupIndex in subGroupIdPrevious until subGroupSize) {
                            (data[subGroupIndex] as v3.n_2).b = true
                        }
                    }
                }
            } else {

                // Top-level items are grouped by consecutive equal b values. groupId starts at -1
                // so the first item opens a group, and submenu items leave groupId unchanged.
                val roundId = menuItem.b
                if (roundId != groupId) {
                    groupIdPrevious = data.size
                    isSpecial = menuItem.getIcon() != null
                    if (i != 0) {
                        // The increment skips the separator added next. With data of size 3,
                        // groupIdPrevious becomes 4, the separator lands at 3 and the item at 4,
                        // so the marking loop never casts a separator.
                        groupIdPrevious++
                        data.add(
                            v3.m_2(
                                presenter.t0, presenter.t0
                            )
                        )
                    }
                } else if (!isSpecial && menuItem.getIcon() != null) {
                    // An icon appearing partway through a group marks the group's earlier entries
                    // too, and later items in the group inherit isSpecial.
                    isSpecial = true
                    val subGroupSize2 = data.size
                    for (subGroupIndex2 in groupIdPrevious until subGroupSize2) {
                        (data[subGroupIndex2] as v3.n_2).b = true
                    }
                }
                val textItem = v3.n_2(menuItem)
                textItem.b = isSpecial
                data.add(textItem)
                groupId = roundId
            }
        }
        isBuilding = false
    }

}
