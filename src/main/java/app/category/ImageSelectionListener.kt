/*
 * Routes a tapped image to a view-model coroutine chosen by mode. Modes 0 and 1 expect the host to
 * be a MainActivity and launch userLoad on its view model. Any other mode expects a
 * GalleryScanActivity and launches ItemDeleteCoroutine on its view model. Each call starts a new
 * coroutine and returns at once.
 */
package app.category

import app.ads.BaseAdActivity
import app.model.CapturedImage
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import app.autoscan.ui.ItemDeleteCoroutine

/**
 * Handles the selection of an image from gallery/autoscan.
 */
class ImageSelectionListener(private val activity: BaseAdActivity, private val mode: Int) {
    fun invoke(image: CapturedImage) {
        val host = activity
        // The host cast throws ClassCastException if the mode does not match the activity type
        // passed in.
        when (mode) {
            0 -> {
                val mainActivity = host as MainActivity
                val viewModel = mainActivity.getMainViewModel()
                (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch {
                    viewModel.userLoad(image)
                }
            }
            1 -> {
                val mainActivity = host as MainActivity
                val viewModel = mainActivity.getMainViewModel()
                (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch {
                    viewModel.userLoad(image)
                }
            }
            else -> {
                val galleryScanActivity = host as GalleryScanActivity
                val viewModel = galleryScanActivity.viewModel
                (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch {
                    ItemDeleteCoroutine(viewModel, image)
                }
            }
        }
    }
}
