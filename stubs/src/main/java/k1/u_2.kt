// Stands in for androidx.room.RoomSQLiteQuery (obfuscated name): a pooled query with its bindings;
// it hands on to a real RoomSQLiteQuery.
package k1

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

class u_2(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    override fun close() = query.close()

    fun B(index: Int, value: Long) = query.bindLong(index, value)

    fun W(index: Int) = query.bindNull(index)

    fun i(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        /** The query pool, keyed by capacity. */
        @JvmField
        val Z: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    }
}
