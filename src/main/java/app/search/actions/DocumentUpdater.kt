/*
 * Suspends while RoomQueries.perform runs a DocumentQuery built from the document DAO, the
 * document and flag 1 against that DAO's database.
 */
package app.search.actions

import app.adapter2.RoomQueries
import app.binding.addpage.DocumentQuery
import app.model.Document

class DocumentUpdater(
    private val viewModel: SearchViewModel,
    private val document: Document,
) {
    suspend fun run() {
        val dao = viewModel.documentDao
        RoomQueries.perform(
            dao.database,
            DocumentQuery(dao, document, 1)
        )
    }
}
