package app.ads.measurement

// The callback executor and the platform request types that MeasurementClient takes.
typealias TagInsertionAdapter = CallbackExecutor
typealias DocumentLoadCallback = android.adservices.measurement.WebSourceRegistrationRequest
typealias AuthStateHolder = android.adservices.measurement.WebTriggerRegistrationRequest
typealias ConfirmDialog = android.adservices.measurement.DeletionRequest

/** The calls MeasurementClient can't hand on: each one fails. */
object MeasurementErrors {
    fun throwForWebSource(): Nothing = throw UnsupportedOperationException("registerWebSource is not supported")

    fun throwForWebTrigger(): Nothing = throw UnsupportedOperationException("registerWebTrigger is not supported")

    fun throwForDeletion(): Nothing = throw UnsupportedOperationException("deleteRegistrations is not supported")
}
