package app.document.actions

import app.model.Page
import app.parcel.FileUtils
import app.util.AppUtils
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.io.File

suspend fun copyPageCoroutine(activity: DocumentActivity, iterator: Iterator<Page>, outputFile: File) {
    // Advances the iterator by one page. If it is exhausted, this throws NoSuchElementException.
    val page = iterator.next()
    AppUtils.copyDirectory(File(FileUtils.resolvePath(activity.getExternalFilesDir(null), page.filePath)), outputFile)
}
