/*
 * Saves the picked file into the activity's current category on the IO dispatcher, and does
 * nothing when no category is set.
 */
package app.folder.tasks

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.folder.FolderActivity

suspend fun launchSaveCoroutine(activity: FolderActivity, fileName: String, uri: Uri, title: String) {
    val category = activity.category

    if (category != null) {
        withContext(Dispatchers.IO) {
            savePdfCoroutine(category, fileName, activity, uri, title)
        }
    }
}
