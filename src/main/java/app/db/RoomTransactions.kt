package app.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a suspending block in one transaction on the DAO's database. */
object RoomTransactions {
    suspend fun runInTransaction(database: Any?, block: suspend () -> Unit) =
        (database as RoomDatabase).withTransaction { block() }
}
