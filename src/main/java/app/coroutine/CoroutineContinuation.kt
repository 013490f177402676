package app.coroutine

/** The continuation a suspending DAO call is handed. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
