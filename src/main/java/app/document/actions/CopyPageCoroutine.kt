/*
 * Takes the next page from the iterator, resolves its path under the external files directory and
 * copies it to outputFile with AeroUtils.copyDirectory.
 */
package app.document.actions

import app.model.Page
import app.parcel.FileUtils
import utils.AeroUtils
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File

suspend fun copyPageCoroutine(activity: DocumentActivity, iterator: Iterator<Page>, outputFile: File) {
    // Each call consumes one element; an exhausted iterator throws NoSuchElementException.
    val page = iterator.next()
    AeroUtils.copyDirectory(File(FileUtils.resolvePath(activity.getExternalFilesDir(null), page.filePath)), outputFile)
}
