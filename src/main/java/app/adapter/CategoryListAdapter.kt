/*
 * Shows a list of AeroCategory rows through SelectionRowBinding, each with two separate marks: a
 * highlight for the row whose position equals selectedIndex, and a selected flag for rows whose
 * catId equals selectedCatId.
 */
package app.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.model.AeroCategory
import app.ui.binding.SelectionRowBinding
import app.ui.click.ClickDispatcher

class CategoryListAdapter(
    val items: List<AeroCategory>,
    val listener: ProgressListener?
) : j1.M_2() {

    /**
     * Starts at -1, so no row is marked selected unless an item's catId is -1.
     */
    var selectedCatId: Int = -1

    /**
     * -1 matches no position, so nothing is highlighted until it is set.
     */
    var selectedIndex: Int = -1

    override fun c(): Int = items.size

    override fun o(holder: j1.m0, position: Int) {
        (holder as LinkViewHolder).binding.run {
            setItem(items[position])
            setHighlighted(selectedIndex == position)
            setSelected(selectedCatId == items[position].catId)
            root.setOnClickListener(ClickDispatcher(1, this@CategoryListAdapter, holder))
            // Applies the new values at once, so a reused row does not briefly show the previous
            // item.
            executePendingBindings()
        }
    }


    override fun q(parent: RecyclerView, viewType: Int): j1.m0 =
        DataBindingUtil.inflate<SelectionRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_select_category, parent, false
        ).run { LinkViewHolder(this) }
}
