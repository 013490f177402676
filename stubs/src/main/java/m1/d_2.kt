// Stands in for Room's LimitOffsetPagingSource (obfuscated name; room-paging is not served): pages a
// query with LIMIT/OFFSET, maps rows with b(cursor), and invalidates itself when the tables change.
package m1

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction

abstract class d_2(
    private val sourceQuery: k1.u_2,
    private val db: k1.q_2,
    vararg tables: String
) : PagingSource<Int, Any>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        // Room's LimitOffsetPagingSource registers its observer on the first load; this stub
        // registers it as soon as the source is built.
        db.invalidationTracker.addWeakObserver(observer)
    }

    /** convertRows */
    abstract fun b(cursor: Cursor): List<*>

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = db.withTransaction {
        val sql = sourceQuery.query.sql
        val count = db.query(CountQuery(sql, sourceQuery.query)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        val offset = params.key ?: 0
        val limit = params.loadSize
        val rows = db.query(PageQuery(sql, sourceQuery.query, limit, offset)).use { b(it) }
        LoadResult.Page(
            rows.filterNotNull(),
            if (offset <= 0) null else maxOf(0, offset - limit),
            if (offset + rows.size >= count) null else offset + rows.size,
            offset,
            maxOf(0, count - offset - rows.size)
        )
    }

    private class CountQuery(private val inner: String, private val args: RoomSQLiteQuery) :
        androidx.sqlite.db.SupportSQLiteQuery by args {
        override val sql: String get() = "SELECT COUNT(*) FROM ( $inner )"
    }

    private class PageQuery(private val inner: String, private val args: RoomSQLiteQuery, val limit: Int, val offset: Int) :
        androidx.sqlite.db.SupportSQLiteQuery by args {
        override val sql: String get() = "SELECT * FROM ( $inner ) LIMIT $limit OFFSET $offset"
    }
}
