package app.search.actions

import app.model.Document
import app.category.updateDocument

class DocumentSaver(
    private val viewModel: SearchViewModel,
    private val document: Document,
) {
    suspend fun run() {
        // Writes the renamed document over its row directly through the DAO, with no transaction wrapper.
        viewModel.documentDao.updateDocument(document)
    }
}
