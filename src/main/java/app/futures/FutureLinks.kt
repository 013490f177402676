package app.futures

import androidx.concurrent.futures.j_2
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/** Links a future to a completer: the completer gets the future's value or failure. */
object FutureLinks {
    /**
     * The outcome is handed on with the executor. With propagateCancel, cancelling the completer's
     * future cancels the input too.
     */
    @JvmStatic
    fun forward(propagateCancel: Boolean, input: ListenableFuture<*>, completer: j_2, executor: Executor) {
        Futures.addCallback(input, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                completer.a(result)
            }

            override fun onFailure(t: Throwable) {
                completer.b(t)
            }
        }, executor)
        if (propagateCancel) {
            completer.future.addListener({
                if (completer.future.isCancelled) {
                    input.cancel(true)
                }
            }, MoreExecutors.directExecutor())
        }
    }
}
