package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the waiting coroutine with the outcome of a platform call. */
class FilterAdapter(private val continuation: Continuation<Any?>) : OutcomeReceiver<Any?, Exception> {
    override fun onResult(result: Any?) {
        continuation.resume(result)
    }

    override fun onError(error: Exception) {
        continuation.resumeWithException(error)
    }
}
