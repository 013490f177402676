package app.search.actions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.binding.addpage.DocumentDao
import app.binding.addpage.DocumentQueryMapper
import app.tables.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * The documents whose title contains [query] (any case), newest first, each with its category,
 * tags and pages, a page at a time; an empty or null query finds nothing (bound as NULL, it matches no title).
 */
fun DocumentDao.search(query: String?): Flow<PagingData<Any>> =
    Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
        val sql = j5.b_2.d(1, "SELECT * FROM AeroDocument WHERE title LIKE '%' || ? || '%' ORDER BY created DESC")
        if (query.isNullOrEmpty()) sql.W(1) else sql.i(1, query)
        DocumentQueryMapper(this, sql, database as RoomDatabase, arrayOf("AeroDocument", "AeroCategory"), 2)
    }.flow
