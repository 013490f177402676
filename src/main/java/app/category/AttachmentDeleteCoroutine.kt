/*
 * Resolves a page's stored file path against the app's external files directory and passes the
 * file to CompressBlockRunner with a CompressBlock. Pages with no path, or whose path
 * AeroUtils.isSecureVaultPath accepts, are left untouched.
 */
package app.category

import app.crop.CompressBlock
import app.crop.CompressBlockRunner
import app.model.Page
import app.parcel.FileUtils
import utils.AeroUtils
import java.io.File
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun deleteAttachment(page: Page, activity: MainActivity) {
    page.filePath?.let { path ->
            if (!AeroUtils.isSecureVaultPath(path)) {
                val attachedFile =
                    File(FileUtils.buildPath(activity.getExternalFilesDir(null), path))
                attachedFile.let { file ->
                    CompressBlockRunner.run(activity.applicationContext, CompressBlock(file, 3), file)
                }
            }
        }
    }
