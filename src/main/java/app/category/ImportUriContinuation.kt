/*
 * Copies the content at cacheUri into documentFile, choosing the routine by the category's id.
 */
package app.category

import android.net.Uri
import app.model.AeroCategory
import utils.AeroUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun importUriContinuation(
    aeroCategory: AeroCategory,
    activity: MainActivity,
    cacheUri: Uri,
    documentFile: File
) {
    // For catId 1, AeroUtils.copyUriToFile is called on the caller's current dispatcher with no
    // withContext; every other id switches to Dispatchers.IO first.
    if (aeroCategory.catId == 1) {
        AeroUtils.copyUriToFile(
            activity.applicationContext,
            cacheUri,
            documentFile,
        )

    } else {
        withContext(Dispatchers.IO) {
            app.imagecache.copyUriToFileCoroutine(
                activity.applicationContext,
                cacheUri,
                documentFile,
                )
        }
    }
}
