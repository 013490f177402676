/*
 * Runs one image load through the view model and publishes the outcome in its images value; the
 * finally block clears loadJob whether the load succeeds or throws.
 */
package app.imagepicker

import tech.cybevel.imagepicker.model.CallbackStatus
import tech.cybevel.imagepicker.model.Result

class LoadImagesContinuation(private val viewModel: ImagePickerViewModel) {

    suspend fun load() {
        try {
            val images = viewModel.loadImages()
            viewModel.images.value = Result(CallbackStatus.SUCCESS, images)
        } catch (e: Exception) {
            // On failure, report success with an empty list
            viewModel.images.value = Result(CallbackStatus.SUCCESS, ArrayList())
        } finally {
            viewModel.loadJob = null
        }
    }
}
