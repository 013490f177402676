package app.search.actions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.binding.addpage.DocumentDao
import app.category.readAll
import app.category.toCategory
import app.category.toDocument
import app.category.toPage
import app.model.AeroTag
import app.model.DocWithCategory
import app.model.DocumentWithCategoryAndTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The documents whose title contains [query] (any case), newest first, each with its category,
 * tags and pages, a page at a time; an empty or null query finds nothing.
 */
fun DocumentDao.search(query: String?): Flow<PagingData<Any>> =
    Pager(PagingConfig(pageSize = 20)) { SearchSource(database as RoomDatabase, query) }.flow

private class SearchSource(private val database: RoomDatabase, private val query: String?) : PagingSource<Int, Any>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf("AeroDocument", "AeroCategory")) {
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
        val rows: List<Any> = if (query.isNullOrEmpty()) emptyList() else database.readAll(
            "SELECT * FROM AeroDocument WHERE title LIKE '%' || ? || '%' ORDER BY created DESC LIMIT ? OFFSET ?",
            arrayOf<Any?>(query, limit, offset)
        ) { toDocument() }.map { document ->
            val docId = arrayOf<Any?>(document.docId)
            DocumentWithCategoryAndTags(
                DocWithCategory(
                    document,
                    database.readAll("SELECT * FROM AeroCategory WHERE catId=?", arrayOf<Any?>(document.catId)) { toCategory() }.firstOrNull()
                ),
                database.readAll(
                    "SELECT AeroTag.* FROM AeroTag INNER JOIN DocTagCrossRef ON AeroTag.tagId=DocTagCrossRef.tagId WHERE DocTagCrossRef.docId=?", docId
                ) {
                    AeroTag(
                        getInt(getColumnIndexOrThrow("tagId")), getString(getColumnIndexOrThrow("title")),
                        getInt(getColumnIndexOrThrow("base_color")), getInt(getColumnIndexOrThrow("position"))
                    )
                },
                database.readAll("SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no", docId) { toPage() }
            )
        }
        LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - limit), if (rows.size < limit) null else offset + rows.size)
    }
}
