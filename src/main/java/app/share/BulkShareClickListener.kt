package app.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.share.BulkShareActivity

/**
 * Click handler for [BulkShareActivity]: index 0 navigates back, any other index shares all documents.
 */
class BulkShareClickListener(val activity: BulkShareActivity, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Each control gets its own listener; the index fixed at construction alone picks the
        // action.
        when (index) {
		    0 -> activity.onBackPressedDispatcher.onBackPressed()
		    else -> activity.lifecycleScope.launch { activity.shareBulkFiles() }
		}
    }
}
