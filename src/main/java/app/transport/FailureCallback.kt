package app.transport

// Told when a delivery or task failed.
interface FailureCallback {
    fun onFailure(e: Exception?)
}
