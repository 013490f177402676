package futures

// Told the outcome of a future: its value or the failure that ended it.
interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(exception: Throwable)
}
