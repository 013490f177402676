package app.concurrent

// A future whose result is pending: Guava's ListenableFuture.
typealias PendingFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
