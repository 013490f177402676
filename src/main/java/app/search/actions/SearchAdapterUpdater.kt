/*
 * Hands each search hit to the activity's adapter by calling its C method.
 */
package app.search.actions

import app.flow.SearchHit
import tech.cybevel.ixdavan.ui.search.SearchActivity

class SearchAdapterUpdater(private val activity: SearchActivity) {
    suspend operator fun invoke(result: SearchHit) {
        activity.adapter.C(result)
    }
}
