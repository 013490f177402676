/*
 * Inserts one captured image through the view model's documentDao.
 */
package app.scanner

import app.model.CapturedImage
import tech.cybevel.ixdavan.cloud.insertDocument

suspend fun ScannerViewModel.insertSource(source: CapturedImage) {
    documentDao.insertDocument(source)
}
