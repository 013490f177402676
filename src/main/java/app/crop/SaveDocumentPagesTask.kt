/*
 * Suspends while awaitDao runs repository.updateDocumentTags with the document, its pages and
 * awaitDao's callback argument.
 */
package app.crop

import app.binding.addpage.awaitDao
import app.model.AeroDocument
import app.model.Page

class SaveDocumentPagesTask(
        private val viewModel: FilterViewModel,
        private val document: AeroDocument,
        private val pages: List<Page>
) {
    suspend fun invoke() {
        awaitDao<Any?> { viewModel.repository.updateDocumentTags(document, pages, it) }
    }
}
