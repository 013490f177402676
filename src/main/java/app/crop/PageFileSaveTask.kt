/*
 * Compresses one saved page's image file in place through ImageCompressor, using a CompressBlock
 * built with code 0. A page with no file path, or with a path that AeroUtils.isSecureVaultPath
 * accepts, is left untouched.
 */
package app.crop

import app.compress.ImageCompressor
import app.model.Page
import app.parcel.FileUtils
import utils.AeroUtils
import java.io.File
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class PageFileSaveTask(
        private val page: Page,
        private val activity: EditingActivity
) {
    suspend fun invoke() {
        page.filePath?.let { pPath ->
            if (!AeroUtils.isSecureVaultPath(pPath)) {
                val file =
                        File(
                                FileUtils.resolvePath(
                                        activity.getExternalFilesDir(null), page.filePath))

                val appContext = activity.applicationContext
                ImageCompressor.compressIfNeeded(appContext, CompressBlock(file, 0), file)
            }
        }
    }
}
