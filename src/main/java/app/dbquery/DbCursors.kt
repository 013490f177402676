package app.dbquery

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil.query under the name the query code uses, and an array copy. */
object DbCursors {
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        roomQuery(database, query, maybeCopy, null)

    @JvmStatic
    fun cloneArray(array: ByteArray?): ByteArray? = array?.clone()
}
