/*
 * Removes a document by passing it to deleteDocument through awaitDao, along with the callback
 * that awaitDao supplies.
 */
package app.crop

import app.binding.addpage.awaitDao
import app.model.AeroDocument

internal suspend fun deleteFilterJob(viewModel: FilterViewModel, item: AeroDocument) {
    awaitDao<Any?> { viewModel.repository.deleteDocument(item, it) }
}
