/*
 * Exposes CameraX's direct executor, which runs each task on the calling thread.
 */
package app.camera

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

/** CameraX's shared executors. */
object CameraExecutors {
    @JvmStatic
    fun directExecutor(): Executor = CameraXExecutors.directExecutor()
}
