/*
 * Triggers loading of the next page when a list is scrolled to its end, for three screens chosen
 * by type: 0 is the cloud documents, 1 is shared users, and any other value is purchase history.
 * Each check reads the loading and end flags of that screen. loadNextPage sets the loading flag
 * before starting the fetch, so further scrolls wait until the screen clears it.
 */
package app.cloud

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseAdActivity
import app.document.actions.SharedUsersPageListener
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity

class InfiniteScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val host: BaseAdActivity,
    private val type: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isEndReached()) {
            // Fires when the last child is visible: 5 visible items starting at position 15 of 20
            // give 20 ≥ 20. A first position of -1 means no visible items, and a list with a
            // single item never triggers.
            if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0 && totalItemCount > 1)
                loadNextPage()
        }
    }

    /**
     * Checks whether the end of the list has been reached.
     *
     * @return true if the end of the list has been reached
     */
    fun isEndReached(): Boolean {
        return when (type) {
            // Each flag is a field of the host screen, so the host must be the screen type that
            // matches type, or the cast throws.
            0 -> (host as ManageCloudActivity).historyLoaded
            1 -> (host as SharedAccessActivity).hasMore
            else -> (host as PurchaseHistoryActivity).lastPageReached
        }
    }

    /**
     * Checks whether the data is currently being loaded.
     *
     * @return true if data is currently loading, false otherwise.
     */
    fun isLoading(): Boolean {
        return when (type) {
            0 -> (host as ManageCloudActivity).purchasePending
            1 -> (host as SharedAccessActivity).isLoading
            else -> (host as PurchaseHistoryActivity).loading
        }
    }

    /**
     * Fetches data for the next page
     */
    fun loadNextPage() {
        when (type) {
            0 -> {
                val cAct = (host as ManageCloudActivity)
                cAct.purchasePending = true
                cAct.orderQuery?.let {
                    cAct.loadPurchases(it, false)
                }
            }
            1 -> {
                val cAct  = (host as SharedAccessActivity)
                cAct.isLoading = true
                // Fetches the next page of shared users and hands the result to
                // SharedUsersPageListener with refresh set to false.
                cAct.listQuery?.get()?.addOnCompleteListener(
                    SharedUsersPageListener(false, cAct)
                )
            }
            else -> {
                val cAct  = (host as PurchaseHistoryActivity)
                    cAct.loading = true
                cAct.nextPageQuery?.let {
                    cAct.loadPurchases(it, false)
                }
            }
        }
    }
}
