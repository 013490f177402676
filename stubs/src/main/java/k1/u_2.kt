// Stands in for androidx.room.RoomSQLiteQuery (obfuscated name): a pooled query with its bindings;
// it hands on to a real RoomSQLiteQuery, through the project's DatabaseHandle.
package k1

import androidx.room.RoomSQLiteQuery
import java.util.TreeMap

class u_2(query: RoomSQLiteQuery) : app.tables.DatabaseHandle(query) {

    fun W(index: Int) = query.bindNull(index)

    fun i(index: Int, value: String) = query.bindString(index, value)

    companion object {
        /** The query pool, keyed by capacity. */
        @JvmField
        val Z: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    }
}
