package tasks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.document.actions.SharedUsersPageListener
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

/** Pull to refresh on the shared-access screen: loads the first page of shared users again. */
class RefreshTask(private val activity: SharedAccessActivity, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val query = activity.query
        if (query == null) {
            activity.binding.refreshLayout.isRefreshing = false
            return
        }
        activity.isLoading = true
        query.get().addOnCompleteListener(SharedUsersPageListener(true, activity))
    }
}
