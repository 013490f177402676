package app.folder.tasks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.capture.ParcelableUri
import app.imagecache.saveCaptureCoroutine
import app.model.AeroCategory
import app.model.CapturedImage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/** Photos picked for the folder: [loadImages] over the picked list. */
class LoadImagesTask(
    private val activity: FolderActivity,
    private val images: Iterator<Any?>,
    private val items: ArrayList<Any?>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = loadImages(activity, images as Iterator<Image>, items as ArrayList<CapturedImage>)
}

/**
 * Pages from the document scanner for the folder: each is copied under /Captures and stored as a
 * captured image after the stored ones, as [loadImages] does for picked photos.
 */
class ImageImportTask(
    private val activity: FolderActivity,
    private val pages: Iterator<Any?>,
    private val items: List<Any?>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        var indexCounter = activity.viewModel.repository.loadCounter()
        var count = 0
        while (pages.hasNext()) {
            // The scanner's pages come as I4.d_2; ParcelableUri is the same page under the app's name.
            val page = pages.next().let { it as? ParcelableUri ?: ParcelableUri((it as I4.d_2).a) }
            val path = withContext(Dispatchers.IO) {
                saveCaptureCoroutine(page, activity.applicationContext)
            } ?: continue
            count += 1
            val capImg = CapturedImage()
            capImg.isCropped = false
            capImg.position = indexCounter
            capImg.pathOriginal = path
            activity.viewModel.viewModelScope.launch {
                addCapturedImage(activity.viewModel, capImg)
            }
            indexCounter++
        }
        withContext(Dispatchers.Main) {
            showResult(count, activity, ArrayList(items) as ArrayList<CapturedImage>)
        }
    }
}

/** An imported file's copy into the category, as a launchable block: [fileCopyCoroutine]. */
class FileCopyCoroutine(
    private val category: AeroCategory,
    private val activity: FolderActivity,
    private val uri: Uri,
    private val targetFile: File,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fileCopyCoroutine(category, activity, uri, targetFile, fileName)
}
