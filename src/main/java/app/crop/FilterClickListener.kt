package app.crop

import android.view.View
import kotlinx.coroutines.runBlocking
import tech.cybevel.ixdavan.ui.edit.FilterActivity

class FilterClickListener(
    private val activity: FilterActivity, private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Any mode other than 0 takes the save branch.
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val bitmap = activity.bitmap
                if (bitmap != null) {
                    // runBlocking holds the click thread until the save finishes.
                    runBlocking { activity.saveFiltered(bitmap) }
                }
            }
        }
    }
}
