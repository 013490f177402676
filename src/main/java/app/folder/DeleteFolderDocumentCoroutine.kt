package app.folder

import app.binding.addpage.DocumentQuery
import app.model.AeroDocument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tasks.FolderViewModel

/** Removes a deleted document's row, as the tag and search screens do, as a block to launch. */
class DeleteFolderDocumentCoroutine(
    private val viewModel: FolderViewModel,
    private val document: AeroDocument,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        R1.e_2.p(viewModel.repository.database, DocumentQuery(viewModel.repository, document, 1))
    }
}
