/*
 * Wraps Guava's Futures for untyped values and adapts the app's AsyncTransform to Guava's
 * AsyncFunction.
 */
package app.futures

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Helpers over Guava's futures. */
object FutureUtils {
    @JvmStatic
    fun immediateValue(value: Any?): ListenableFuture<Any?> = Futures.immediateFuture(value)

    /**
     * function runs on executor only after input succeeds; if input fails, the returned future
     * fails with the same cause.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun transformAsync(input: ListenableFuture<*>, function: AsyncTransform, executor: Executor): ListenableFuture<Any?> =
        Futures.transformAsync(
            input as ListenableFuture<Any?>,
            AsyncFunction { value -> function.apply(value) as ListenableFuture<Any?> },
            executor
        )
}
