package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Resumes a suspended coroutine on its own dispatcher at that dispatcher's next turn, so work already queued there runs first. */
class ResumeScheduler private constructor(private val context: CoroutineContext) {
    fun schedule(continuation: Continuation<Unit>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Main
        dispatcher.dispatch(context, Runnable { continuation.resume(Unit) })
    }

    companion object {
        fun of(context: CoroutineContext) = ResumeScheduler(context)
    }
}
