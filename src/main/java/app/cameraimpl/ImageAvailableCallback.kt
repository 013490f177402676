package app.cameraimpl

/** Told when the given reader has a new image to acquire. */
interface ImageAvailableCallback {
    fun onImageAvailable(reader: ImageSource?)
}
