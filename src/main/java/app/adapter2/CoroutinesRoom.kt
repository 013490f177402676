package app.adapter2

import android.os.CancellationSignal
import android.util.Log
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's coroutine query call for a DAO's database, and the camera code's warning log. */
object CoroutinesRoom {
    suspend fun execute(db: Any?, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>): Any? =
        androidx.room.CoroutinesRoom.execute(db as RoomDatabase, inTransaction, signal, callable)

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
