package app.futures

/** Told a future's outcome: its value, or the failure. */
interface FutureCallback {
    fun onSuccess(surface: Any?)

    fun onFailure(failure: Throwable)
}
