package app.binding.addpage

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.model.AeroSecure
import java.util.concurrent.Callable

/** The lock record (AeroSecure, key 0): AppDatabase.noteDao / secureDao. */
class SecureDao(@JvmField val database: Any?) {
    @JvmField val writeDao = WriteDao(database as RoomDatabase, 5)
    @JvmField val updateDao = UpdateDao(database as RoomDatabase, 6)

    suspend fun insertSecurity(security: AeroSecure) {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { writeDao.insert(security) })
    }

    /** Empties every table. */
    suspend fun resetDatabase() {
        CoroutinesRoom.execute(database as RoomDatabase, false, Callable { (database as RoomDatabase).clearAllTables() })
    }
}
