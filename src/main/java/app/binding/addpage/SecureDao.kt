/*
 * Reads and writes the AeroSecure lock record. Inserts go through WriteDao kind 5 in a
 * transaction, and getSecure returns LiveData that re-runs its query whenever AeroSecure changes.
 */
package app.binding.addpage

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.model.AeroSecure
import java.util.concurrent.Callable

/** The lock record (AeroSecure, key 0): AppDatabase.noteDao / secureDao. */
class SecureDao(@JvmField val database: Any?) {
    @JvmField val writeDao = WriteDao(database as RoomDatabase, 5)
    /**
     * Kind 6 is UpdateDao's AeroSecure update by key.
     */
    @JvmField val updateDao = UpdateDao(database as RoomDatabase, 6)

    suspend fun insertSecurity(security: AeroSecure) {
        // The statement is INSERT OR REPLACE, so a record with an existing key overwrites the
        // stored one.
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { writeDao.insert(security) })
    }

    /** Empties every table. */
    suspend fun resetDatabase() {
        CoroutinesRoom.execute(database as RoomDatabase, false, Callable { (database as RoomDatabase).clearAllTables() })
    }

    /** The lock record (key 0), re-read whenever AeroSecure changes. */
    fun getSecure() = (database as RoomDatabase).invalidationTracker.createLiveData(
        arrayOf("AeroSecure"), false,
        AuthRecordLoader(this, k1.u_2(RoomSQLiteQuery.acquire("SELECT * from AeroSecure WHERE `key`=0", 0)), 1) as Callable<Any?>
    )
}
