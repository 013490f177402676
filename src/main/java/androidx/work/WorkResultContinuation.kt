package androidx.work

/**
 * Runs [CoroutineWorker.doWork] and completes the worker's future with its
 * result, or with the failure it throws.
 */
private suspend fun CoroutineWorker.awaitWorkResult() {
    // Any Throwable, cancellation included, completes the future as failed instead of propagating.
    try {
        val result = doWork()
        b.i(result)
    } catch (throwable: Throwable) {
        b.j(throwable)
    }
}
