/*
 * Handles a click on the filter screen by mode: mode 0 goes back, and any other mode saves the
 * current bitmap.
 */
package app.crop

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.edit.FilterActivity

class FilterClickListener(
    private val activity: FilterActivity, private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Read once at click time so the launched save gets this bitmap; a null bitmap
                // means the click does nothing.
                val bitmap = activity.bitmap
                if (bitmap != null) {
                    // The save runs in the activity's lifecycle scope without holding the click thread.
                    activity.lifecycleScope.launch { activity.saveFiltered(bitmap) }
                }
            }
        }
    }
}
