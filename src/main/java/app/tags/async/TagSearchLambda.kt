package app.tags.async

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.category.readAll
import app.category.toDocument
import app.category.toPage
import app.model.DocumentWithPages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The tag screen's search (searchResults follows searchQuery through it): for each query, the
 * documents carrying the screen's tag (uiState) whose title contains the query, any case, newest
 * first, each with its pages, a page at a time. An empty query gives all the tag's documents.
 */
class TagSearchLambda(private val viewModel: TagDocumentsViewModel) : suspend (Any?) -> Flow<PagingData<Any>> {
    override suspend fun invoke(query: Any?): Flow<PagingData<Any>> {
        val database = viewModel.repository.database as RoomDatabase
        val tagId = viewModel.uiState.tagId
        return Pager(PagingConfig(pageSize = 20)) { TagDocumentsSource(database, tagId, query?.toString() ?: "") }.flow
    }

    private class TagDocumentsSource(
        private val database: RoomDatabase,
        private val tagId: Int,
        private val query: String
    ) : PagingSource<Int, Any>() {
        private val observer = object : InvalidationTracker.Observer(arrayOf("AeroDocument", "DocTagCrossRef", "AeroPage")) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            database.invalidationTracker.addWeakObserver(observer)
        }

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
            state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = withContext(Dispatchers.IO) {
            val offset = params.key ?: 0
            val limit = params.loadSize
            val rows = database.readAll(
                "SELECT AeroDocument.* FROM AeroDocument INNER JOIN DocTagCrossRef ON AeroDocument.docId=DocTagCrossRef.docId " +
                    "WHERE DocTagCrossRef.tagId=? AND AeroDocument.title LIKE '%' || ? || '%' ORDER BY AeroDocument.created DESC LIMIT ? OFFSET ?",
                arrayOf<Any?>(tagId, query, limit, offset)
            ) { toDocument() }.map { document ->
                DocumentWithPages(
                    document,
                    database.readAll("SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no", arrayOf<Any?>(document.docId)) { toPage() }
                )
            }
            LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - limit), if (rows.size < limit) null else offset + rows.size)
        }
    }
}
