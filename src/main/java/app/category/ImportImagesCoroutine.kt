package app.category

import app.imagecache.SaveCaptureCoroutine
import app.media.MediaItem
import app.model.CapturedImage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * This function imports images to the app.
 * It processes each image from the provided iterator, converts it to a saved file path,
 * and then triggers further processing by showing a toast and potentially showing a category sheet.
 *
 * @param images The iterator containing the images to be imported.
 * @param activity The current MainActivity context.
 * @param additionalImages Additional images to be included in the import process.
 */
suspend fun ImportImagesCoroutine(activity: MainActivity, images: Iterator<*>, additionalImages: List<*>) {
    val position = Ref.IntRef()
    val mainViewModel = activity.getMainViewModel()
    val androidImagecache = mainViewModel.imageCache
    // New images are numbered after the stored ones: with 5 stored, the first imported image gets
    // position 5.
    val h = androidImagecache.getCount().toInt()
    position.element = h
    val count = Ref.IntRef()

    while (images.hasNext()) {
        // Every element must be a MediaItem, or the cast throws.
        val uri = images.next() as MediaItem
        val applicationContext = activity.applicationContext
        val path = withContext(Dispatchers.IO) {
            SaveCaptureCoroutine(uri, applicationContext).run()
        } as String?
        if (path != null) {
            val capturedImage = CapturedImage()
            capturedImage.isCropped = false
            capturedImage.position = position.element
            capturedImage.pathOriginal = path
            val mainViewModelForInsert = activity.getMainViewModel()
            val coroutineScope = mainViewModelForInsert.viewModelScope
            // The insert is launched and not awaited, so it may finish after the toast below.
            coroutineScope.launch { deleteItemTask(mainViewModelForInsert, capturedImage) }
            val pos = position.element
            position.element = pos + 1
            count.element++
        }
    }

    // Update UI on the main thread
    withContext(Dispatchers.Main) {
        // Runs on Main because it shows a Toast and launches in lifecycleScope.
        ShowToastCoroutine(count, activity, additionalImages)
    }
}
