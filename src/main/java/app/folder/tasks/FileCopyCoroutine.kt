/*
 * Copies the picked URI into targetFile on the IO dispatcher, choosing the job by category: catId
 * 1 uses PdfCopyToCacheJob and every other id uses PdfCompressJob.
 */
package app.folder.tasks

import android.net.Uri
import app.imagecache.PdfCompressJob
import app.imagecache.PdfCopyToCacheJob
import app.model.AeroCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import java.io.File

suspend fun fileCopyCoroutine(
    category: AeroCategory,
    activity: FolderActivity,
    it: Uri,
    targetFile: File,
    fileName: String
) {
    when (category.catId) {
        1 -> {
            // Each job gets the application context rather than the activity and is invoked with
            // the IO coroutine scope, so the caller suspends until the job returns.
            withContext(Dispatchers.IO) {
                PdfCopyToCacheJob(
                    activity.applicationContext,
                    it, targetFile, fileName
                ).invoke(this)
            }
        }

        else -> {
            withContext(Dispatchers.IO) {
                PdfCompressJob(
                    activity.applicationContext,
                    it, targetFile, fileName
                ).invoke(this)
            }
        }
    }

}
