package app.imaging

/** Told when a reader has a new image. */
interface ImageAvailableListener {
    fun onImageAvailable(reader: ImageReaderHandle)
}

/** An image reader the camera fills. */
interface ImageReaderHandle {
    fun acquireLatestImage(): Any?
}
