package app.coroutines

/** A coroutine's value still to come. */
typealias DeferredValue = kotlinx.coroutines.Deferred<Any?>
