/*
 * Hands a page's image file, found under the app's external files directory, to ImageCompressor
 * with a CompressBlock built on that same file.
 */
package app.folder.tasks

import app.compress.ImageCompressor
import app.crop.CompressBlock
import app.model.Page
import app.utils.isSecureVaultPath
import java.io.File
import tech.cybevel.ixdavan.ui.folder.FolderActivity

internal suspend fun deleteFile(item: Page, activity: FolderActivity){
            
            val filePath = item.filePath
            // Pages with no path, or with a secure vault path, are left untouched.
            if (filePath != null && !filePath.isSecureVaultPath()) {
                val file = File("${activity.getExternalFilesDir(null)}${item.filePath}")
                ImageCompressor.compress(activity.applicationContext, CompressBlock(file, 2), file)
            }
}
