/*
 * Takes the next page from the iterator and resolves its file under the external files directory.
 * On the IO dispatcher, decryptToFileJob then writes it to outputFile.
 */
package app.document.actions

import app.imagecache.decryptToFileJob
import app.model.Page
import app.parcel.FileUtils
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportPageCoroutine(activity: DocumentActivity, iterator: Iterator<Page>, outputFile: File) {
    // Each call advances the iterator by one page.
    val page = iterator.next()
    val file = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), page.filePath))
    withContext(Dispatchers.IO) {
        decryptToFileJob(activity, file, outputFile)
    }
}
