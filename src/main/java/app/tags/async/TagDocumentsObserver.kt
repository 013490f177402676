/*
 * One observer class serves three streams on the tag documents screen, chosen by kind. Kind 0
 * reads paging load states, and kind 1 stores a category list on the activity. Any other kind
 * takes a document list: a non-null list launches ShowSelectionLambda, and null removes the
 * drawer_layout fragment through a_2.
 */
package app.tags.async

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.fragment.app.a_2
import androidx.lifecycle.lifecycleScope
import app.model.AeroDocument
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

class TagDocumentsObserver(
    private val activity: TagDocumentsActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(loadState: Any?) {
        when (kind) {
            0 -> {
                val states = loadState as CombinedLoadStates
                // True is passed only when the source refresh is idle, the end of appending has
                // been reached and the adapter holds no items.
                activity.binding.setLoading(
                    states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && activity.adapter.itemCount < 1
                )
            }
            1 -> {
                val docs = loadState as List<app.model.AeroCategory>?
                if (docs != null) {
                    // A null list leaves the earlier value in place, and the copy keeps the
                    // activity's list apart from the observed one.
                    activity.documents = ArrayList(docs)
                }
            }
            else -> {
                val docs = loadState as List<AeroDocument>?

                if (docs != null) activity.lifecycleScope.launch(block = ShowSelectionLambda(activity, docs))
                else {
                    // Nothing happens if the container holds no fragment.
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.drawer_layout)
                    if (fragment != null) a_2(activity.supportFragmentManager).also {
                        it.j(fragment)
                        it.g(false)
                    }
                }
            }
        }
    }
}
