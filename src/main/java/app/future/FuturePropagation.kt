/*
 * Copies a ListenableFuture's outcome into a completer once it finishes, using a listener run on
 * executor. When asked, cancellation also flows back from the completer to the source.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** Hands a future's outcome on to a completer. */
object FuturePropagation {
    /** With propagateCancellation, cancelling the completer's future cancels the source too. */
    @JvmStatic
    fun propagate(propagateCancellation: Boolean, future: ListenableFuture<*>,
                  completer: CallbackToFutureAdapter.Completer<Any?>, executor: Executor) {
        future.addListener({
            try {
                // The listener runs only once future is done, so get() returns without blocking.
                completer.set(future.get())
            } catch (e: ExecutionException) {
                // Unwraps the ExecutionException so the completer fails with the source's own
                // cause, or with e when there is none.
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, executor)
        if (propagateCancellation) {
            completer.addCancellationListener({ future.cancel(true) }, executor)
        }
    }
}
