/*
 * Receives a possibly null list of documents and, depending on the type given at construction,
 * either stores it on the activity or refreshes the screen from it.
 */
package app.search.actions

import androidx.lifecycle.lifecycleScope
import app.model.Document
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.search.SearchActivity

class SearchResultsCallback(
    private val activity: SearchActivity,
    private val type: Int,
) : Function1<List<Document>?, Unit> {
    override fun invoke(p1: List<Document>?) {
        when (type) {
            0 -> {
                if (p1 != null) {
                    // A new ArrayList is made so later changes to the caller's list do not show up
                    // in activity.results; a null list keeps the old results.
                    activity.results = ArrayList(p1)
                }
            }
            else -> {
                if (p1 != null) {
                    // The refresh runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed.
                    activity.lifecycleScope.launch {
                        SearchResultsRefresh(activity, p1).run()
                    }
                } else {
                    // No results: drop the preview fragment, if one is shown
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_preview)
                    if (fragment != null) {
                        // commit() schedules the removal rather than running it at once.
                        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
                    }
                }
            }
        }
    }
}
