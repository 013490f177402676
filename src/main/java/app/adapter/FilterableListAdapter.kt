/*
 * Serves an ArrayAdapter in one of two unrelated ways, fixed by which constructor sets kind. Kind
 * 0 keeps copies of the account list and serves count, items and data-bound rows from backup, and
 * hands filtering to TypedFilter. Kind 1 keeps a dialog object and a ListView and only adds
 * check-state syncing on top of ArrayAdapter's default rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ListView as RecycleListView
import androidx.databinding.e_2
import app.filter.TypedFilter
import app.model.AccountInfo
import app.ui.binding.ListItemAccountDropdownBinding
import h.g_2
import tech.cybevel.ixdavan.R

/**
 * Kind 0 shows a filterable account dropdown, kind 1 backs a multi-choice dialog list.
 */
class FilterableListAdapter : ArrayAdapter<Any> {
    val kind: Int

    /**
     * Both fields are typed Any and change meaning with kind. For kind 0 they are two separate
     * ArrayList copies of the constructor list. For kind 1, items is the ListView and backup is
     * the dialog object, so every read casts according to kind.
     */
    val items: Any
    val backup: Any

    /**
     * The third argument is the TextView id that ArrayAdapter fills inside each row of the given
     * layout. Kind 0 does not rely on it, because getView builds its own bound rows.
     */
    constructor(context: Context, resource: Int, list: List<Any>) : super(context, resource, 2131296307, list) {
        this.kind = 0
        this.items = ArrayList(list)
        this.backup = ArrayList(list)
    }

    constructor(dialog: g_2, context: Context, resource: Int, sequences: Array<CharSequence>, listView: RecycleListView) : super(
        context, resource, android.R.id.text1, sequences) {
        this.kind = 1
        this.backup = dialog
        this.items = listView
    }

    override fun getCount(): Int = when (kind) {
        0 -> (this.backup as ArrayList<*>).size
        else -> super.getCount()
    }

    override fun getItem(position: Int): Any? = when (this.kind) {
        0 -> (this.backup as ArrayList<*>).get(position) as AccountInfo
        else -> super.getItem(position)
    }

    override fun getFilter(): Filter = when (this.kind) {
        0 -> TypedFilter(this, 1)
        else -> super.getFilter()
    }

    final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (this.kind) {
            0 -> {
                val binding: ListItemAccountDropdownBinding
                val view: View
                val accountInfo: AccountInfo = (this.backup as ArrayList<*>).get(position) as AccountInfo
                // A recycled row already carries its binding as its tag, so only new rows need
                // e_2.L, and the cast on reuse assumes convertView came from this branch.
                if (convertView == null) {
                    binding = e_2.L(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_account_dropdown,
                        parent,
                        false,
                        null
                    ) as ListItemAccountDropdownBinding
                    view = binding.c
                    view.tag = binding
                } else {
                    view = convertView
                    val tag = view.tag
                    binding = tag as ListItemAccountDropdownBinding
                }
                binding.setLink(accountInfo)
                return view
            }
            else -> {
                val itemView = super.getView(position, convertView, parent)
                val checkedItems: BooleanArray? = (this.backup as g_2).q
                // Sets the ListView check only when q is non-null and true at this position. In
                // both cases the row from ArrayAdapter is returned unchanged.
                if (checkedItems != null && checkedItems[position]) {
                    (this.items as RecycleListView).setItemChecked(position, true)
                    return itemView
                }
                return itemView
            }
        }
    }

}
