/*
 * Feeds the view model's search hits to the adapter until the calling coroutine is cancelled.
 */
package app.search.actions

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.cybevel.ixdavan.ui.search.SearchActivity

class SearchFlowCollector(private val activity: SearchActivity) {
    suspend fun run() {
        // distinctUntilChanged skips a hit equal to the previous one, and collectLatest cancels an
        // unfinished update when a newer hit arrives.
        activity.viewModel.resultsFlow.distinctUntilChanged().collectLatest { SearchAdapterUpdater(activity).invoke(it) }
    }
}
