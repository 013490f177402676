package app.camera

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

/** The camera library's executors under the names the camera code uses. */
object ExecutorProvider {
    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun defaultExecutor(): Executor = CameraXExecutors.directExecutor()
}
