package app.flow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.RoomSQLiteQuery
import app.binding.addpage.NoteQuery
import app.notes.viewmodel.NoteViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The note list's search: for each query, the notes whose title or text holds it, newest change
 * first, paged (NoteViewModel.searchResults).
 */
class SearchFlow(private val viewModel: NoteViewModel) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(query: Any?): Flow<Any?> {
        val dao = viewModel.noteDao
        val db = dao.database as k1.q_2
        return Pager(PagingConfig(pageSize = 20)) {
            val sql = RoomSQLiteQuery.acquire(
                "SELECT * FROM AeroNote WHERE title LIKE '%' || ? || '%' OR textContent LIKE '%' || ? || '%' ORDER BY updated DESC", 2
            )
            sql.bindString(1, query?.toString() ?: "")
            sql.bindString(2, query?.toString() ?: "")
            NoteQuery(dao, k1.u_2(sql), db, arrayOf("AeroNote"), 0)
        }.flow
    }
}
