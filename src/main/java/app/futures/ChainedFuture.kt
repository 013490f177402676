package app.futures

import com.google.common.util.concurrent.ListenableFuture

/** A future that the next steps are chained onto. */
class ChainedFuture(delegate: ListenableFuture<Any?>) : ListenableFuture<Any?> by delegate {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun from(future: ListenableFuture<*>): ChainedFuture =
            future as? ChainedFuture ?: ChainedFuture(future as ListenableFuture<Any?>)
    }
}
