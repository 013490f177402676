// Stands in for androidx.room.RoomDatabase (obfuscated name): `e` is its invalidation tracker,
// `b()` asserts no suspending transaction runs on this thread; c(), o(), j() begin, mark successful
// and end a transaction.
package k1

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

abstract class q_2 : RoomDatabase() {

    @JvmField
    val e: Tracker = Tracker(this)

    fun b() = assertNotSuspendingTransaction()

    @Suppress("UNCHECKED_CAST")
    class Tracker(private val db: RoomDatabase) {
        /** InvalidationTracker.createLiveData */
        fun b(tableNames: Array<String>, inTransaction: Boolean, computeFunction: Callable<*>): x_2 =
            x_2(db.invalidationTracker.createLiveData(tableNames, inTransaction, computeFunction as Callable<Any?>))
    }

    @Suppress("DEPRECATION")
    fun c() = beginTransaction()

    @Suppress("DEPRECATION")
    fun o() = setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun j() = endTransaction()
}
