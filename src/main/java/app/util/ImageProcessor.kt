package app.util

import app.imaging.ImageReaderHandle

/** Handles each reader that has images; availableCount counts them under lock. */
abstract class ImageProcessor {
    @JvmField
    val lock = Any()

    @JvmField
    var availableCount = 0

    abstract fun handleReader(reader: ImageReaderHandle)
}

/** Acquiring an image from the camera failed. */
class ImageCaptureError(message: String, cause: Throwable?) : Exception(message, cause)

/** An operation whose result comes later, as its future. */
open class DeferredOperation(@JvmField val future: app.concurrent.PendingFuture)

/** Keeps one direct executor. */
object ExecutorCache {
    private val direct = java.util.concurrent.Executor { it.run() }

    @JvmStatic
    fun getCachedInstance(): java.util.concurrent.Executor = direct
}

/** The device rotation a rotation listener hears of. */
class RotationInfo(@JvmField val rotationDegrees: Int)

/** Told when the device rotation changes. */
interface RotationListener {
    fun onRotationChanged(rotation: RotationInfo)
}
