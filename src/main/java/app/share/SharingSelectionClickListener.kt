package app.share

import android.view.View
import tech.cybevel.ixdavan.ui.share.SharingActivity

/**
 * Click handler for [SharingActivity]: index 0 navigates back, any other index
 * toggles the selection of all items and updates the selected count.
 */
class SharingSelectionClickListener(
            val activity: SharingActivity,
            val index: Int,
) : View.OnClickListener {
	override fun onClick(v: View?) {
	    when (index) {
		    0 -> activity.onBackPressedDispatcher.onBackPressed()
		    else -> {
		        // The flag flips on every click, so all items become selected or all unselected,
		        // whatever their mixed state.
		        activity.allSelected = !activity.allSelected
		        val allSelected = activity.allSelected
		        activity.binding.setEnabled(allSelected)
		        val newItems = activity.pendingItems.map { it.copy(selected = activity.allSelected) }
		        activity.selectiveShareAdapter.submitList(ArrayList(newItems))
		        activity.pendingItems = ArrayList(newItems)
		        // Counted from the new list, so this is either zero or the full item count.
		        activity.binding.setSelectedIndex(activity.pendingItems.count { it.selected })
		    }
		}
    }
}
