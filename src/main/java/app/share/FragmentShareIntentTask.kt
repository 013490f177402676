package app.share

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The share preview's "share" click as the block it runs (its binding starts it with the summary
 * fragment and no completion): shares the fragment's selected documents.
 */
class FragmentShareIntentCoroutine(
    private val summary: SummaryFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = summary.shareSelectedDocuments()
}
