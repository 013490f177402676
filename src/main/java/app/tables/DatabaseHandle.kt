/*
 * Wraps a pooled Room query and delegates its query and binding calls to it; acquire takes one
 * from Room's pool and release hands it back.
 */
package app.tables

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A pooled Room query (RoomSQLiteQuery) with its arguments; B = bindLong. */
open class DatabaseHandle(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    /**
     * Argument indexes start at 1, as in SQLite.
     */
    fun B(index: Int, value: Long) = query.bindLong(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(sql: String, argumentCount: Int) = DatabaseHandle(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
