package app.coroutine

import app.flow.CancellationCause

/** A running job that can be asked whether it is active, and cancelled with a cause. */
interface TaskHandle {
    fun isActive(): Boolean

    fun cancel(cause: CancellationCause)
}
