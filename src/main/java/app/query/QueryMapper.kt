/*
 * Pages a Room query by count and LIMIT/OFFSET. The first load registers the invalidation
 * observer, once. Each load then runs a transaction on Room's query executor, counting the source
 * query's rows and reading one window of them through mapCursor. Both helper queries are copies of
 * the source query with its bound arguments plus room for extra ones, and each goes back to Room's
 * pool after use.
 */
package app.query

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.tables.DatabaseHandle
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A paging source over a query, loaded a page at a time with LIMIT and OFFSET (what Room's
 * LimitOffsetPagingSource does); it is invalidated when one of the given tables changes. Subclasses
 * turn a page's rows into items with mapCursor.
 */
abstract class QueryMapper(
    private val sourceQuery: DatabaseHandle,
    private val database: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Any>() {

    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    abstract fun mapCursor(cursor: Cursor): List<*>

    /**
     * Centres the reload on the anchor: anchor 50 with an initial load size of 30 gives key 35,
     * and anchor 5 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        if (registered.compareAndSet(false, true)) database.invalidationTracker.addWeakObserver(observer)
        return withContext(database.queryExecutor.asCoroutineDispatcher()) {
            database.runInTransaction(Callable { loadPage(params) })
        }
    }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Any> {
        val countQuery = copy("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", 0)
        val count = database.query(countQuery).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
        countQuery.release()
        val key = params.key ?: 0
        // Prepend reads up to loadSize rows before the key, so key 10 with size 30 gives offset 0
        // and limit 10. A refresh key at or past count restarts at the last full window: count
        // 100, size 30 and key 120 give offset 70.
        val (offset, limit) = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize) to minOf(key, params.loadSize)
            is LoadParams.Append -> key to params.loadSize
            is LoadParams.Refresh -> (if (key >= count) maxOf(0, count - params.loadSize) else key) to params.loadSize
        }
        val query = copy("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", 2)
        // The limit and offset bind after the source query's own arguments, in the two extra
        // slots.
        query.bindLong(sourceQuery.argCount + 1, limit.toLong())
        query.bindLong(sourceQuery.argCount + 2, offset.toLong())
        @Suppress("UNCHECKED_CAST")
        val rows = database.query(query).use { mapCursor(it) } as List<Any>
        query.release()
        // If a table changed during the load, the page is discarded.
        if (invalid) return LoadResult.Invalid()
        val next = offset + rows.size
        return LoadResult.Page(rows, if (offset <= 0) null else offset, if (next >= count) null else next,
            offset, maxOf(0, count - next))
    }

    private fun copy(sql: String, extraArgs: Int): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extraArgs)
        query.copyArgumentsFrom(sourceQuery.query)
        return query
    }
}
