package androidx.work

/**
 * Internal function to handle a Foreground request from the Worker.
 */
private suspend fun CoroutineWorker.runForegroundWork(
    completer: l_2
) {
    // This worker supplies no foreground info, so the request always fails
    completer.a.i(throw IllegalStateException("Not implemented"))
}
