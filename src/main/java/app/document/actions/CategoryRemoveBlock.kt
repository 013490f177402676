package app.document.actions

import app.model.AeroField
import kotlinx.coroutines.CoroutineScope

/** The swipe-to-remove block (SwipeActionCallback): removeCategory for the swiped field. */
class CategoryRemoveSuspend(
    private val viewModel: DocumentViewModel,
    private val category: AeroField
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeCategory(category)
}
