package app.search.actions

import app.model.Document
import app.tags.async.deleteDocument

class DocumentSaver(
    private val viewModel: SearchViewModel,
    private val document: Document,
) {
    suspend fun run() {
        // Deletes directly through the DAO, with no transaction wrapper.
        viewModel.documentDao.deleteDocument(document)
    }
}
