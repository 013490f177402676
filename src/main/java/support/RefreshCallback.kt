package support

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tech.cybevel.ixdavan.ui.support.SupportActivity

/** Pull to refresh on the FAQ (kind 0) loads the items again. */
class RefreshCallback(
    private val activity: SupportActivity,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadItems()
    }
}
