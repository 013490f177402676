package app.camera

import app.concurrent.PendingResult
import app.futures.AsyncTransform

/** Once the last shutdown is done, hands on the runtime's initialisation future. */
class CameraInitFunction(private val runtime: CameraRuntime, private val kind: Int) : AsyncTransform {
    override fun apply(value: Any?): PendingResult = runtime.initFuture
}
