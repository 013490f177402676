package app.search.actions

import androidx.paging.PagingData
import app.model.Document
import tech.cybevel.ixdavan.ui.search.SearchActivity

/** Shows a new list of found documents in the search screen's paged list. */
class SearchResultsRefresh(private val activity: SearchActivity, private val documents: List<Document>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = activity.adapter.C(PagingData.from(documents) as PagingData<Any>)
}
