package app.util

/**
 * Takes what DispatchCallback's reader listener gets from a reader: the latest image, or the
 * ImageCaptureError when there was none or acquiring it threw.
 */
interface AcquiredImageHandler {
    fun onImageAcquired(image: Any)

    fun onAcquireFailed(error: ImageCaptureError)
}
