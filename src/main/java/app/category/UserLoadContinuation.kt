package app.category

import app.model.CapturedImage

/**
 * Saves [noteEntity] through the captured image DAO.
 */
suspend fun DocumentViewModel.userLoad(noteEntity: CapturedImage) {
    // Suspends until capturedImageDao finishes the save, and failures reach the caller.
    documentDao.saveDocument(noteEntity)
}
