/*
 * Copies each picked image into the cache on the IO dispatcher, records it as an uncropped
 * CapturedImage, and then reports the result on the main thread.
 */
package app.folder.tasks

import androidx.lifecycle.viewModelScope
import app.imagecache.copyImageToCache
import app.model.CapturedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.imagepicker.model.Image

internal suspend fun loadImages(activity: FolderActivity, images: Iterator<Image>, matches: ArrayList<CapturedImage>) {
        // Positions continue from the repository's stored counter and grow by one only for each
        // image that was cached, so skipped images leave no gaps.
        var indexCounter = activity.viewModel.repository.loadCounter()
        var count = 0
        while (images.hasNext()) {
            val image = images.next()
            val uri = withContext(Dispatchers.IO) {
                 copyImageToCache(image, activity.applicationContext)
            }
            if (uri == null) continue
            count += 1
            val capImg = CapturedImage()
            capImg.isCropped = false
            capImg.position = indexCounter
            capImg.pathOriginal = uri

            // Each insert runs in its own viewModelScope coroutine and is not awaited, so
            // showResult can run before all inserts have finished.
            activity.viewModel.viewModelScope.launch {
                addCapturedImage(activity.viewModel, capImg)
            }

            indexCounter++
        }
        withContext(Dispatchers.Main) {
            showResult(count, activity, matches)
        }     
}
