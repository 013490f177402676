/*
 * Bridges a coroutine Deferred to a CallbackToFutureAdapter completer, so the future settles the
 * same way the Deferred did.
 */
package app.actions

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** When [deferred] completes, completes [completer] with its value, its failure or its cancellation. */
class CompletionListener(
    private val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            // A null cause means normal completion, so getCompleted returns the value instead of
            // throwing.
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
