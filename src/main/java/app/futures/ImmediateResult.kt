package app.futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** A future already done: kind 1 fails with [value] (a Throwable), any other kind gives [value]. */
class ImmediateResult(value: Any?, kind: Int) : ListenableFuture<Any?> by (
    if (kind == 1) Futures.immediateFailedFuture(value as Throwable) else Futures.immediateFuture(value)
)
