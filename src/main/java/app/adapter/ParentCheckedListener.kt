/*
 * Copies a checkbox change into the ListItem at the holder's position and mirrors the state onto
 * the holder's checkBox.
 */
package app.adapter

import android.widget.CompoundButton
import app.model.ListItem

class ParentCheckedListener(
    private val adapter: ItemListAdapter,
    private val itemHolder: ParentItemHolder,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The position is read when the change fires, not when the row was bound.
        val pos = itemHolder.adapterPosition
        (adapter.items[pos] as ListItem).isChecked = isChecked
        itemHolder.binding.checkBox.isChecked = isChecked
    }
}
