/*
 * Records a document's new category and relative path through RoomTransactions.runInTransaction on
 * the document DAO's database, using a DocumentTransaction with flag 0. MoveDocumentAction calls
 * it with the path that FileUtils.copyFileToCategory returned.
 */
package app.search.actions

import app.binding.addpage.DocumentTransaction
import app.db.RoomTransactions
import app.model.Category
import app.model.Document

class CopyDocumentLoader(
    private val viewModel: SearchViewModel,
    private val document: Document,
    private val category: Category,
    private val relativeNewPath: String,
) {
    suspend fun run() {
        val dao = viewModel.documentDao
        RoomTransactions.runInTransaction(
            dao.database,
            DocumentTransaction(
                dao,
                document,
                category,
                relativeNewPath,
                0
            )
        )
    }
}
