/*
 * Suspends while RoomQueries.perform runs a DaoBlock built from mode 3, the view model's folder
 * DAO and the given BulkShare against that DAO's database.
 */
package app.search.actions

import app.adapter2.RoomQueries
import app.dao.DaoBlock
import app.model.BulkShare

class CategoryLoader(
    private val viewModel: SearchViewModel,
    private val category: BulkShare,
) {
    suspend fun run() {
        val dao = viewModel.folderDao
        RoomQueries.perform(dao.database, DaoBlock(3, dao, category))
    }
}
