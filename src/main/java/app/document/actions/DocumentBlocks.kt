package app.document.actions

import app.model.AeroDocument
import app.model.AeroField
import app.model.DocTagCrossRef
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The document screen's view-model writes as blocks to launch, in the form the callers name them.

/** [updateDocument] (DocumentUpdateSuspend.kt): removes the document's row. */
class DocumentUpdateSuspend(
    private val viewModel: DocumentViewModel,
    private val document: AeroDocument,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateDocument(document)
}

/** [runTransactionCoroutine]: stores a document-tag link. */
class RunTransactionCoroutine(
    private val viewModel: DocumentViewModel,
    private val docTag: DocTagCrossRef,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTransactionCoroutine(viewModel, docTag)
}

/** [updateSharedAccess] (SharedAccessUpdateSuspend.kt): stores a document-tag link. */
class SharedAccessUpdateSuspend(
    private val viewModel: DocumentViewModel,
    private val entry: DocTagCrossRef,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateSharedAccess(entry)
}

/** [updateCategory] (CategoryUpdateSuspend.kt): inserts an extracted field. */
class FieldInsertTask(
    private val viewModel: DocumentViewModel,
    private val field: AeroField
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateCategory(field)
}
