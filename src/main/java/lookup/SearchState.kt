package lookup

import app.search.actions.SearchFlowCollector
import tech.cybevel.ixdavan.ui.search.SearchActivity

/** Shows each search result set as the query changes (SearchFlowCollector). */
suspend fun observeSearchState(activity: SearchActivity) = SearchFlowCollector(activity).run()
