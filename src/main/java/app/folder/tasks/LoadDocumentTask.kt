/*
 * Loads a document's pages from the repository, then runs ImagesToPdfJob on the IO dispatcher and
 * returns the string it yields, which may be null.
 */
package app.folder.tasks

import app.imagecache.ImagesToPdfJob
import app.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.folder.FolderActivity

internal suspend fun loadDocument(activity: FolderActivity, document: Document): String? {
        val items = activity.viewModel.repository.loadPages(document.docId)
        return withContext(Dispatchers.IO) {
            ImagesToPdfJob(activity, document, items).invoke(this)
        }     
}
