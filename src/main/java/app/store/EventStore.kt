package app.store

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import app.eventstore.StoredEvent
import app.metrics.DropReason
import app.transport.DeliveryContext

/** The logged-events store: its database, its clock and how long events are kept. */
class EventStore(private val helper: SQLiteOpenHelper, @JvmField val clock: Clock, @JvmField val config: Config) {

    fun interface Clock {
        fun getTime(): Long
    }

    /** loadBatchSize: how many events one upload batch takes at most. */
    class Config(@JvmField val eventMaxAgeMs: Long, @JvmField val loadBatchSize: Int = 200)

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

    /** recordLogEventDropped for a count given as a Long. */
    fun recordDroppedEvent(count: Long, reason: DropReason, transportName: String) =
        recordLogEventDropped(count.toInt(), reason, transportName)

    /**
     * Up to limit events (oldest row first) waiting for the transport context whose backend name,
     * priority (its ordinal) and extras match; none when that context has no row.
     */
    fun loadEvents(db: SQLiteDatabase, context: DeliveryContext, limit: Int): MutableList<StoredEvent> {
        val events = ArrayList<StoredEvent>()
        val contextId = db.rawQuery(
            "SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?" +
                if (context.extras == null) " AND extras IS NULL" else " AND extras = ?",
            if (context.extras == null) arrayOf(context.backendName, context.priority.ordinal.toString())
            else arrayOf(context.backendName, context.priority.ordinal.toString(), Base64.encodeToString(context.extras, Base64.DEFAULT))
        ).use { if (it.moveToFirst()) it.getLong(0) else null } ?: return events
        db.rawQuery(
            "SELECT _id, transport_name, payload FROM events WHERE context_id = ? ORDER BY _id LIMIT ?",
            arrayOf(contextId.toString(), limit.toString())
        ).use {
            while (it.moveToNext()) {
                val event = StoredEvent.Event(it.getString(1), it.getBlob(2), emptyMap())
                events.add(StoredEvent(it.getLong(0), context, event))
            }
        }
        return events
    }

    companion object {
        /** The ids as an SQL list, e.g. (3,7,9). */
        @JvmStatic
        fun toInClause(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")

        /** Hands the cursor to fn and closes it after. */
        @JvmStatic
        fun withCursor(cursor: Cursor, fn: StoreFunction): Any? = cursor.use { fn.transform(it) }
    }
}
