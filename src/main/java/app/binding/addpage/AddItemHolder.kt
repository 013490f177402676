package app.binding.addpage

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.model.AeroTask
import java.util.concurrent.Callable

/** Work status rows (AeroTask): AppDatabase.syncDao. */
class AddItemHolder(@JvmField val database: Any?) {
    private val taskWriter by lazy { WriteDao(database as RoomDatabase, 7) }
    private val taskUpdater by lazy { UpdateDao(database as RoomDatabase, 16) }

    /** Saves a task's status row, replacing the one with the same uuid. */
    suspend fun runInTransaction(task: AeroTask) {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Callable { taskWriter.insert(task) }) })
    }

    suspend fun updateStatus(task: AeroTask) {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Callable { taskUpdater.update(task) }) })
    }
}
