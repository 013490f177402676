/*
 * Records a document's new category and relative path through RoomTransactions.runInTransaction on
 * the document DAO's database. It uses a DocumentTransaction with flag 1, the only difference from
 * CopyDocumentLoader. CopyDocumentAction is its caller.
 */
package app.search.actions

import app.binding.addpage.DocumentTransaction
import app.db.RoomTransactions
import app.model.Category
import app.model.Document

class MoveDocumentLoader(
    private val viewModel: SearchViewModel,
    private val document: Document,
    private val targetCategory: Category,
    private val relativeNewPath: String,
) {
    suspend fun run() {
        val dao = viewModel.documentDao
        RoomTransactions.runInTransaction(
            dao.database,
            DocumentTransaction(
                dao,
                document,
                targetCategory,
                relativeNewPath,
                1
            )
        )
    }
}
