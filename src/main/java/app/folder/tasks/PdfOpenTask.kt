package app.folder.tasks

import android.net.Uri
import app.filepicker.model.FileItem
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/**
 * Imports one picked PDF into the folder's category, under a new "IXDAVAN<millis>" folder and the
 * file's own name as title, then moves on to the next picked file.
 */
class PdfOpenTask(
    private val activity: FolderActivity,
    private val uri: Uri,
    private val item: FileItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val folderName = String.format(Locale.US, "%s%d", "IXDAVAN", System.currentTimeMillis())
        val name = item.name ?: folderName
        val title = if (name.lastIndexOf('.') > 0) name.substring(0, name.lastIndexOf('.')) else name
        activity.saveImportedFile(folderName, title, uri, "pdf")
        activity.importNextFile()
    }
}
