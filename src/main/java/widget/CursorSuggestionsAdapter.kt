/*
 * A cursor adapter for search suggestions: getFilter hands the adapter itself to a TypedFilter,
 * and getSuggestions builds a content URI from the searchable's authority and path, then queries
 * that provider.
 */
package widget

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.Filter
import androidx.cursoradapter.widget.ResourceCursorAdapter
import app.filter.TypedFilter

/**
 * Search suggestions from the searchable's content provider; TypedFilter (type 0) queries them off
 * the main thread while searchView is shown.
 */
abstract class CursorSuggestionsAdapter(
    context: Context,
    layout: Int,
    val searchView: View,
    val searchable: SearchableInfo?,
) : ResourceCursorAdapter(context, layout, null, true) {

    override fun getFilter(): Filter = TypedFilter().also { it.source = this }

    fun getSuggestions(searchable: SearchableInfo?, query: String): Cursor? {
        // With no searchable or no suggest authority, nothing is queried and the cursor is null.
        val authority = searchable?.suggestAuthority ?: return null
        val uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).query("").fragment("")
        searchable.suggestPath?.let { uri.appendEncodedPath(it) }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
        val selection = searchable.suggestSelection
        var args: Array<String>? = null
        // With a selection, the query goes in as its single argument; without one, it becomes the
        // last path segment, e.g. .../search_suggest_query/cat.
        if (selection != null) args = arrayOf(query) else uri.appendPath(query)
        return mContext.contentResolver.query(uri.build(), null, selection, args, null)
    }
}
