/*
 * Finishes a camera runtime's initialisation on whatever thread runs it. It stores the application
 * context, logs how long setup took since startRealtime, then completes both the runtime's own
 * future and the caller's completer.
 */
package app.camera

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

/** Initialises [runtime] on its executor and completes [completer] (and the runtime's future). */
class CameraInitTask(
    private val runtime: CameraRuntime,
    private val context: Context,
    private val executor: Executor,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val startRealtime: Long,
    private val attempt: Int
) : Runnable {
    override fun run() {
        try {
            // Falls back to the given context when it has no application context.
            runtime.context = context.applicationContext ?: context
            Log.d("CameraX", "CameraX initialized in " + (SystemClock.elapsedRealtime() - startRealtime) + " ms")
            runtime.initFuture.set(null)
            completer.set(null)
        } catch (e: RuntimeException) {
            // Both futures fail with the same exception.
            runtime.initFuture.setException(e)
            completer.setException(e)
        }
    }
}
