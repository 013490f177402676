/*
 * Saves each scanned result on Dispatchers.IO and adds an uncropped CapturedImage for every save
 * that returns a name, continuing positions from the stored page count; no toast follows.
 */
package app.crop

import app.binding.addpage.awaitDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.CapturedImage
import app.imagecache.SaveCaptureCoroutine
import I4.d_2
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class ImportScannedImagesCoroutine(
    private val activity: EditingActivity,
    private val path: Iterator<Any>
) {

    suspend fun run() {
        var position = awaitDao<Int> { activity.viewModel.repository.countCapturedImages(it) }
        while (path.hasNext()) {
            // An element that is not a d_2 throws ClassCastException and ends the import.
            val image = path.next() as d_2
            val name = withContext(Dispatchers.IO) {
                SaveCaptureCoroutine(image, activity.applicationContext).run()
            }
            if (name != null) {
                val capturedImage = CapturedImage()
                capturedImage.pathOriginal = name
                capturedImage.isCropped = false
                capturedImage.position = position
                activity.viewModel.applyPreset(capturedImage)
                position++
            }
        }
    }
}
