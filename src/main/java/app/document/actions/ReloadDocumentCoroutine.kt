/*
 * Inserts the captured image through the view model's document DAO and suspends until
 * insertDocument returns.
 */
package app.document.actions

import app.model.CapturedImage
import tech.cybevel.ixdavan.cloud.insertDocument

suspend fun reloadDocumentCoroutine(viewModel: DocumentViewModel, document: CapturedImage) {
    viewModel.documentDao.insertDocument(document)
}
