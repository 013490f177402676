package future

/** A worker's result still to come. */
typealias ResultFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
