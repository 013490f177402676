/*
 * Inserts one capturedimage row from a CapturedImage, in a transaction on the IO dispatcher.
 */
package app.autoscan.ui

import app.model.CapturedImage

/** Stores an imported photo as a captured page. */
class ImageSaveCoroutine(private val viewModel: ScanViewModel, private val image: CapturedImage) {
    /**
     * The id is left out, so SQLite assigns it. isCropped is stored as an integer, so true becomes
     * 1.
     */
    suspend operator fun invoke() = viewModel.mediaDao.execute(
        "INSERT INTO capturedimage (pathOriginal, cropped, position, pathCropped) VALUES (?, ?, ?, ?)",
        arrayOf(image.pathOriginal, if (image.isCropped) 1 else 0, image.position, image.pathCropped)
    )
}
