package app.autoscan.ui

import app.model.CapturedImage

/** Takes a captured page out of the gallery import (its row in capturedimage). */
suspend fun ItemDeleteCoroutine(viewModel: ScanViewModel, image: CapturedImage) =
    viewModel.mediaDao.execute("DELETE FROM capturedimage WHERE id = ?", arrayOf(image.id))
