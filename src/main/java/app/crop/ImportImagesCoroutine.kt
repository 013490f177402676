/*
 * Copies each picked Image into the cache on Dispatchers.IO. Each copy that yields a name becomes
 * an uncropped CapturedImage at the next position, and the number added is toasted on the main
 * thread.
 */
package app.crop

import app.binding.addpage.awaitDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.CapturedImage
import app.imagecache.CopyImageToCacheJob
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.imagepicker.model.Image

class ImportImagesCoroutine(
    private val activity: EditingActivity,
    private val path: Iterator<Image>
) {

    suspend fun run() {
        // New pages append after the stored ones: with 3 stored and 2 copies succeeding, they get
        // positions 3 and 4.
        var position = awaitDao<Int> { activity.viewModel.repository.countCapturedImages(it) }
        var count = 0
        while (path.hasNext()) {
            val image = path.next()
            val name = withContext(Dispatchers.IO) {
                (CopyImageToCacheJob(image, activity.applicationContext, null) as suspend CoroutineScope.() -> String?).invoke(this)
            }
            if (name != null) {
                val capturedImage = CapturedImage()
                capturedImage.pathOriginal = name
                capturedImage.isCropped = false
                capturedImage.position = position
                activity.viewModel.applyPreset(capturedImage)
                position++
                count++
            }
        }

        withContext(Dispatchers.Main) {
            ShowCountToastCoroutine(count, activity).run()
        }
    }
}
