package app.scanner

import app.model.CapturedImage

/**
 * Suspends until documentDao.insertDocument has finished with this source.
 */
suspend fun ScannerViewModel.insertSource(source: CapturedImage) {
    documentDao.insertDocument(source)
}
