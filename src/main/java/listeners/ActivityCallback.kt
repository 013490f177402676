package listeners

import tech.cybevel.ixdavan.ui.search.SearchActivity

/** The search results' load-state footer retry (kind 12): reloads the paged results. */
class ActivityCallback(private val activity: SearchActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = activity.adapter.B()
}
