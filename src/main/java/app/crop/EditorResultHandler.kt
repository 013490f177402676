/*
 * Hands one result to EditingActivity, chosen by the page code the handler was built with. Code 0
 * launches mlscannerLauncher with an IntentSender. Code 1 puts a new page list into both adapters,
 * the activity and the view model's selected index. Any other code reads the object as a number
 * and selects that page. Callers must pass an object of the type each code casts to.
 */
package app.crop

import android.content.IntentSender
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListDiffCallback
import app.model.CapturedImage
import kotlin.math.min
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class EditorResultHandler(
        private val activity: EditingActivity,
        private val page: Int,
) {
    fun invoke(obj: Any?) {
        when (page) {
            0 -> {
                activity.mlscannerLauncher.launch(androidx.activity.result.IntentSenderRequest.Builder(obj as IntentSender).build())
            }
            1 -> {
                val pages = obj as List<CapturedImage>?
                if (pages != null) {
                    // The diff is calculated against the adapter's current data before its
                    // callbacks are replaced, so dispatching it afterwards moves the adapter from
                    // the old list to the new one.
                    val diff =
                            DiffUtil.calculateDiff(ListDiffCallback(activity.adapter, pages, 17))
                    activity.adapter.callbacks = ArrayList(pages)
                    diff.dispatchUpdatesTo(activity.adapter)

                    val diffCallback =
                            DiffUtil.calculateDiff(
                                    ListDiffCallback(activity.pagerAdapter, pages, 1 shl 2))
                    activity.pagerAdapter.state = pages
                    diffCallback.dispatchUpdatesTo(activity.pagerAdapter)

                    // refreshPages is called only when the page count changes, and before
                    // activity.pages takes the new list.
                    if (activity.pages.size != pages.size) {
                        activity.refreshPages(pages)
                    }
                    activity.pages = ArrayList(pages)

                    val getState = activity.index
                    activity
                            .viewModel
                            .filterState
                            .setValue(
                                    when {
                                        // The stored index is clamped to 0..size-1: index 5 with 3
                                        // pages gives 2, and a negative index gives 0; with an
                                        // empty list the min gives -1.
                                        getState < 0 -> 0
                                        else -> min(getState, activity.pages.size - 1)
                                    })
                    activity.binding.pageList.invalidate()
                }
            }
            else -> {
                val index = (obj as Number).toInt()
                // An empty page list or a negative index leaves the current selection unchanged.
                if (activity.pages.isEmpty() || index < 0) {
                    // Nothing to select
                } else {
                    activity.index = index
                    activity.currentPage = activity.pages[activity.index]
                    val previousIndex = activity.adapter.selectedIndex
                    activity.adapter.selectedIndex = activity.index
                    // Both the old and the new selected rows are notified, so the old row is
                    // redrawn as well.
                    activity.adapter.notifyItemChanged(previousIndex)
                    activity.adapter.notifyItemChanged(activity.adapter.selectedIndex)
                    activity.binding.pager.currentItem = activity.index
                    // The title gets the one-based position and the total, so index 2 of 5 pages
                    // passes 3 and 5.
                    activity.supportActionBar?.title =
                            activity.getString(
                                    R.string.app_name_desc,
                                    activity.index + 1,
                                    activity.pages.size,
                            )
                }
            }
        }
    }
}
