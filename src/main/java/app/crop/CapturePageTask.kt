/*
 * Makes a copy of one page's image in a new file under the Captures folder and saves it as an
 * extra page. It reads the cropped image when the page is cropped, otherwise the original. For
 * category 1, DecryptToFileJob writes the file on the IO dispatcher; for other categories
 * AeroUtils.copyDirectory copies it. The new CapturedImage then goes to the activity's view model.
 */
package app.crop

import app.imagecache.DecryptToFileJob
import app.model.CapturedImage
import app.parcel.FileUtils
import utils.AeroUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class CapturePageTask(
        private val activity: EditingActivity,
        private val page: CapturedImage
) {
    suspend fun invoke() {
        // The millisecond timestamp keeps file names apart between captures, and the new page
        // stores this relative path rather than the resolved one, so it ends in _<millis>.jpg.
        val capturePath = "/Captures/" + "Ixdavan_${System.currentTimeMillis()}.jpg"
        val outputFile = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), capturePath))

        val parentFolderId =
                activity
                        .category
                        ?.catId

        val rawFilePath = if (page.isCropped) page.pathCropped else page.pathOriginal
        // If the stored path does not resolve against the external files directory, the method
        // returns before it writes a file or saves a page.
        val sourceFilePath = FileUtils.resolvePath(activity.getExternalFilesDir(null), rawFilePath) ?: return

        if (parentFolderId == 1) {
            // Category 1 pages are written to the new file by DecryptToFileJob
            val sourceFile = File(sourceFilePath)
            withContext(Dispatchers.IO) {
                (DecryptToFileJob(null, activity, sourceFile, outputFile) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
        } else {
            val sourceFile = File(sourceFilePath)
            AeroUtils.copyDirectory(sourceFile, outputFile)
        }

        val newPage =
                CapturedImage().apply {
                    pathOriginal = capturePath
                    isCropped = false
                    // Positions are one-based and follow the current pages, so with 3 pages the
                    // copy gets position 4.
                    position = activity.pages.size + 1
                }
        activity.viewModel.savePage(newPage)
    }
}
