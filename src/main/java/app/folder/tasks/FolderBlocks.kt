package app.folder.tasks

import app.model.Document
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/** [loadDocument] as a block that gives the path of the PDF built from an image document's pages. */
class LoadDocumentTask(
    private val activity: FolderActivity,
    private val document: Document
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = loadDocument(activity, document)
}
