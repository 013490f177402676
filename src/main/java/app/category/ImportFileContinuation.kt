/*
 * Writes the content at cacheUri for documentFile and cacheFile by running one of two imagecache
 * jobs, picked by the category's id. The chosen job runs on Dispatchers.IO, and the call suspends
 * until its invoke returns.
 */
package app.category

import android.net.Uri
import app.model.AeroCategory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun importFileContinuation(aeroCategory: AeroCategory,
    activity: MainActivity,
    cacheUri: Uri,
    documentFile: File,
    cacheFile: String) {
    // Only catId 1 runs PdfCopyToCacheJob. Every other id, including 0 and negative ids, runs
    // PdfCompressJob.
    if (aeroCategory.catId == 1) {
        withContext(Dispatchers.IO) {
            app.imagecache.PdfCopyToCacheJob(
                activity.applicationContext,
                cacheUri,
                documentFile,
                cacheFile,
            ).invoke(this)
        }

    } else {
        withContext(Dispatchers.IO) {
            app.imagecache.PdfCompressJob(
                activity.applicationContext,
                cacheUri,
                documentFile,
                cacheFile,
                ).invoke(this)
        }
    }
}
