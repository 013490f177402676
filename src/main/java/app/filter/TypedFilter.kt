/*
 * Filters one of three adapters, chosen by an int given at construction: a cursor-backed
 * suggestions adapter (0), a list of AccountInfo (1) or a list of Tag (any other value).
 * performFiltering builds FilterResults from the adapter held in source, and publishResults hands
 * them back to that same adapter. Android's Filter runs performFiltering off the main thread and
 * publishResults on it. Type 0 asks the adapter for a fresh cursor, while the other two types keep
 * only the entries whose lowercased title l_2.J accepts against the lowercased constraint.
 */
package app.filter

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Filter
import app.adapter.FilterableListAdapter
import app.adapter.TitleArrayAdapter
import app.model.AccountInfo
import app.model.Tag
import m6.l_2
import widget.CursorSuggestionsAdapter
import java.util.Locale

// One filter for three adapters: 0 = search suggestions, 1 = accounts, anything else = tags.
class TypedFilter : Filter {

    // For type 0 the owning suggestions adapter assigns this after construction.
    var source : Any? = null
    /**
     * Set once: 0 by the no-argument constructor, otherwise the caller's value. Every override
     * branches on it, so source must be the matching adapter class or the casts throw.
     */
    val type: Int

    constructor() {
        type = 0
    }

    @Suppress("UNCHECKED_CAST")
    constructor(src: ArrayAdapter<*>, type: Int) {
        this.type = type
        source = src

    }

    /**
     * Type 1 turns a null title into an empty string; types 0 and the tag type return the
     * adapter's conversion or the Tag title directly.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence? {
        return when (type){
            0 -> (source as CursorSuggestionsAdapter).convertToString(resultValue as Cursor?)
            1 -> (resultValue as AccountInfo).title ?: ""
            else -> (resultValue as Tag).title
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        when(type) {
            0 -> {
                var cursor: Cursor? = null
                // A null constraint is queried as an empty string, so suggestions are still
                // requested when the box is cleared.
                val c: CharSequence = constraint.let { it ?: ""}
                val lc: CursorSuggestionsAdapter = source as CursorSuggestionsAdapter

                // Only query while the search view is actually shown.
                val searchView: View = lc.searchView
                if (searchView.visibility == View.VISIBLE && searchView.windowVisibility == View.VISIBLE) {
                    try {
                        cursor = lc.getSuggestions(lc.searchable, c.toString())
                        if (cursor != null) {
                            // Reading count inside the try means an exception raised while the
                            // result is counted is logged and dropped rather than escaping the
                            // filter.
                            cursor.count
                        }
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        cursor = null
                    }
                }

                // A hidden search view, a null cursor and a failed query all give count 0 and null
                // values, which publishResults treats as no change.
                val results = FilterResults()
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                return results
            }
            1 -> {
                val results = FilterResults()
                val lc = source as FilterableListAdapter
                // A null or empty constraint returns the adapter's whole items list unfiltered.
                if (constraint != null && constraint.isNotEmpty()) {
                     // Both sides are lowercased with the default locale before l_2.J, so "Ma" and
                     // "MAIL" are compared as "ma" and "mail".
                     val query = constraint.toString().lowercase(Locale.getDefault())

                    val filteredList = ArrayList<AccountInfo>()
                    (lc.items as List<AccountInfo>).asSequence().forEach{ item ->
                        val title = item.title
                        // Accounts with a null title never appear in a filtered result.
                        if(title != null){
                            val tTitle = title.lowercase(Locale.getDefault())

                            if (l_2.J(tTitle, query)) {
                                filteredList.add(item)
                            }
                        }
                    }

                    results.values = filteredList
                    results.count = filteredList.size
                }else{
                    results.values = lc.items
                    results.count = (lc.items as List<*>).size
                }
                return results
            }
            else -> {
                val results = FilterResults()
                if (constraint != null && constraint.isNotEmpty()) {
                    val filteredList = ArrayList<Tag>()
                    for (row in (source as TitleArrayAdapter).titles as List<Tag>) {
                        val title = row.title
                        // Same rule as type 1: null titles are skipped and both strings are
                        // lowercased; the constraint is lowercased again for each row.
                        if (title != null && l_2.J(title.lowercase(Locale.getDefault()), constraint.toString().lowercase(Locale.getDefault()))) {
                            filteredList.add(row)
                        }
                    }
                    results.values = filteredList
                    results.count = filteredList.size
                } else {
                    // Reads titles and its size under one lock on this filter.
                    synchronized(this) {
                        results.values = (source as TitleArrayAdapter).titles
                        results.count = (source as TitleArrayAdapter).titles.size
                    }
                }
                return results
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
        when(type) {
            0 -> {
                val lc = source as CursorSuggestionsAdapter
                val oldCursor = lc.cursor
                // A null result keeps the current cursor, and an identical cursor is not swapped
                // onto itself; changeCursor also closes the previous cursor.
                if (filterResults.values != null && filterResults.values !== oldCursor) {
                    lc.changeCursor(filterResults.values as Cursor)
                }
            }
            1 -> {
                val lc = source as FilterableListAdapter

                (lc.backup as ArrayList<AccountInfo>).clear()

                // backup is cleared unconditionally above, so a non-List value leaves the adapter
                // with no entries.
                if (filterResults.values is List<*>) {
                    (lc.backup as ArrayList<AccountInfo>).addAll(filterResults.values as List<AccountInfo>)
                }
                lc.notifyDataSetChanged()
            }
            else -> {
                (source as TitleArrayAdapter).items = filterResults.values as ArrayList<Tag>
                // The shown entries are replaced only when something matched.
                if (filterResults.count > 0) {
                    (source as TitleArrayAdapter).clear()
                    // items is replaced even when count is 0, so an empty search changes items but
                    // leaves the adapter's shown entries as they were.
                    for (item in (source as TitleArrayAdapter).items) {
                        (source as TitleArrayAdapter).add(item)
                        (source as TitleArrayAdapter).notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
