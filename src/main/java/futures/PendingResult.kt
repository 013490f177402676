package futures

/** A result still to come: Guava's ListenableFuture, as camera pipelines return. */
typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<*>
