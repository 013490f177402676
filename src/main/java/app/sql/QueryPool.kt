package app.sql

import app.tables.DatabaseHandle

/** Room's pooled queries (RoomSQLiteQuery.acquire) under the name the DAO code uses. */
object QueryPool {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): DatabaseHandle = DatabaseHandle.acquire(sql, argumentCount)
}
