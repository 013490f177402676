package app.tags.async

import androidx.paging.PagingData
import app.model.AeroDocument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

// The tag documents screen's tasks as blocks to launch, in the form the callers name them.

/** [removeDocumentLambda]: removes the document's row. */
class RemoveDocumentLambda(
    private val viewModel: TagDocumentsViewModel,
    private val document: AeroDocument,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeDocumentLambda(document)
}

/** Shows the documents the search found in the screen's list. */
class ShowSelectionLambda(
    private val activity: TagDocumentsActivity,
    private val documents: List<AeroDocument>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = activity.adapter.submitData(PagingData.from(documents) as PagingData<Any>)
}
