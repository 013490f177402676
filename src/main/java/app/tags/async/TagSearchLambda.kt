package app.tags.async

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.binding.addpage.DocumentQueryMapper
import app.tables.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * The tag screen's search (searchResults follows searchQuery through it): for each query, the
 * documents carrying the screen's tag (uiState) whose title contains the query, any case, newest
 * first, each with its pages, a page at a time. An empty query gives all the tag's documents.
 */
class TagSearchLambda(private val viewModel: TagDocumentsViewModel) : suspend (Any?) -> Flow<PagingData<Any>> {
    override suspend fun invoke(query: Any?): Flow<PagingData<Any>> {
        val repository = viewModel.repository
        val tagId = viewModel.uiState.tagId
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            val sql = j5.b_2.d(
                2, "SELECT AeroDocument.* FROM AeroDocument INNER JOIN DocTagCrossRef ON AeroDocument.docId=DocTagCrossRef.docId " +
                    "WHERE DocTagCrossRef.tagId=? AND AeroDocument.title LIKE '%' || ? || '%' ORDER BY AeroDocument.created DESC"
            )
            sql.B(1, tagId.toLong())
            sql.i(2, query?.toString() ?: "")
            DocumentQueryMapper(repository, sql, repository.database as RoomDatabase, arrayOf("AeroDocument", "DocTagCrossRef", "AeroPage"), 0)
        }.flow
    }
}
