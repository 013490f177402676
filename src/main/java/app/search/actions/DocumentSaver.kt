package app.search.actions

import app.model.Document
import tech.cybevel.ixdavan.cloud.updateDocument

class DocumentSaver(
    private val viewModel: SearchViewModel,
    private val document: Document,
) {
    suspend fun run() {
        // Writes the renamed document over its row through the DAO's update adapter.
        viewModel.documentDao.updateDocument(document)
    }
}
