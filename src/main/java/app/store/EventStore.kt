package app.store

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.metrics.DropReason

/** The logged-events store: its database, its clock and how long events are kept. */
class EventStore(private val helper: SQLiteOpenHelper, @JvmField val clock: Clock, @JvmField val config: Config) {

    fun interface Clock {
        fun getTime(): Long
    }

    class Config(@JvmField val eventMaxAgeMs: Long)

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Adds count to the events dropped for transportName with this reason. */
    fun recordLogEventDropped(count: Int, reason: DropReason, transportName: String) {
        val db = getDatabase()
        val args = arrayOf(transportName, reason.number.toString())
        val known = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args).use { it.count > 0 }
        if (known) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                arrayOf<Any>(count, transportName, reason.number))
        } else {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                arrayOf<Any>(transportName, reason.number, count))
        }
    }

    companion object {
        /** Hands the cursor to fn and closes it after. */
        @JvmStatic
        fun withCursor(cursor: Cursor, fn: StoreFunction): Any? = cursor.use { fn.transform(it) }
    }
}
