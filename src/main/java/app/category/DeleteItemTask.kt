/*
 * Passes a possibly null captured image to the document DAO's insertDocument extension.
 */
package app.category

import app.model.CapturedImage
import tech.cybevel.ixdavan.cloud.insertDocument

internal suspend fun deleteItemTask(
    viewModel: MainViewModel,
    document: CapturedImage?
) {
    with(viewModel) {
        documentDao.insertDocument(document)
    }
}
