package app.coroutine

import app.flow.CancellationCause
import kotlinx.coroutines.Job

/** A coroutine's Job as the TaskHandle and Deferred2 that the isolation holder stores and awaits. */
class JobTaskHandle(private val job: Job) : TaskHandle, Deferred2 {
    override fun isActive(): Boolean = job.isActive

    override fun cancel(cause: CancellationCause) = job.cancel(cause)

    override suspend fun awaitCompletion() = job.join()
}
