package app.query

import app.binding.addpage.ComponentHolder
import app.cursorutil.CursorColumns
import app.dbquery.DbCursors
import app.model.AeroTask
import app.tables.DatabaseHandle
import app.tables.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs one of the task DAO's queries, chosen by kind: 2 reads the newest matching task, or null
 * when no row matches. The query is released when the callable is collected.
 */
class QueryCallable(private val kind: Int, private val dao: ComponentHolder, private val query: DatabaseHandle) :
    Callable<Any?> {

    override fun call(): Any? {
        val cursor = DbCursors.query(dao.primary as RoomDatabase, query, false)
        try {
            if (!cursor.moveToFirst()) {
                return null
            }
            val statusText = CursorColumns.indexOrThrow("statusText", cursor)
            return AeroTask(
                cursor.getString(CursorColumns.indexOrThrow("uuid", cursor)),
                if (cursor.isNull(statusText)) null else cursor.getString(statusText),
                cursor.getInt(CursorColumns.indexOrThrow("type", cursor)),
                cursor.getInt(CursorColumns.indexOrThrow("status", cursor)),
                cursor.getLong(CursorColumns.indexOrThrow("startTime", cursor))
            )
        } finally {
            cursor.close()
        }
    }

    // The LiveData runs this again on each change, so the query goes back to the pool only with it.
    protected fun finalize() {
        query.release()
    }
}
