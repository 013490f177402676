/*
 * Extends Room's invalidation tracker so that a Callable becomes live data that runs again when
 * any of the named tables change; b wraps that live data in k1.x_2.
 */
package app.tables

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's InvalidationTracker; b = createLiveData (a query that runs again when its tables change). */
class l_2(database: RoomDatabase, shadowTablesMap: Map<String, String>, viewTables: Map<String, Set<String>>,
          vararg tableNames: String) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames) {

    /**
     * With inTransaction true, each run of computeFunction happens inside a database transaction.
     */
    fun <T> b(tableNames: Array<String>, inTransaction: Boolean, computeFunction: Callable<T?>): k1.x_2 =
        k1.x_2(createLiveData(tableNames, inTransaction, computeFunction))

    /**
     * Only forwards to b, so both names give the same result.
     */
    fun <T> createTrackedQuery(tableNames: Array<String>, inTransaction: Boolean, computeFunction: Callable<T?>): k1.x_2 =
        b(tableNames, inTransaction, computeFunction)
}
