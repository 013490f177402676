// Stands in for androidx.room.RoomDatabase (obfuscated name): `e` is its invalidation tracker (the
// app's database, app.tables.q_2, sets it when Room creates the tracker), `b()` asserts no suspending
// transaction runs on this thread; c(), o(), j() begin, mark successful and end a transaction.
package k1

import androidx.room.RoomDatabase

abstract class q_2 : RoomDatabase() {

    lateinit var e: app.tables.l_2

    fun b() = assertNotSuspendingTransaction()

    @Suppress("DEPRECATION")
    fun c() = beginTransaction()

    @Suppress("DEPRECATION")
    fun o() = setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun j() = endTransaction()
}
