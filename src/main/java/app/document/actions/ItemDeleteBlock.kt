package app.document.actions

import app.model.AeroDocument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** [deleteItem] (ItemDeleteSuspend.kt) as a block to launch in the view model's scope. */
class ItemDeleteSuspend(
    private val viewModel: DocumentViewModel,
    private val item: AeroDocument,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteItem(item)
    }
}
