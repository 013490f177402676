package app.coroutine

// The context types these files implement are the standard library's.
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
typealias ContextKey<E> = kotlin.coroutines.CoroutineContext.Key<E>
typealias ElementKey = kotlin.coroutines.ContinuationInterceptor
