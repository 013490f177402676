package app.autoscan.ui

import app.model.ScannedMedia

/** Removes a found photo that can no longer be read. */
class ItemRemoveCoroutine(private val viewModel: ScanViewModel, private val media: ScannedMedia) {
    suspend operator fun invoke() = viewModel.mediaDao.execute("DELETE FROM scannedmedia WHERE id = ?", arrayOf(media.id))
}
