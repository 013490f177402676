package app.coroutine

/** A job whose completion can be awaited. */
interface Deferred2 {
    suspend fun awaitCompletion()
}
