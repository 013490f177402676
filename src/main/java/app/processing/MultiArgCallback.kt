/*
 * Turns a cursor of drop rows into a metrics report. Rows are grouped per log source in bySource.
 * Each source, with its list of (reason, count) pairs, then goes into the accumulator.
 */
package app.processing

import android.database.Cursor
import app.collect.Accumulator
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.store.EventStore
import app.store.StoreFunction

/**
 * Kind 7 reads rows of (log source, reason, dropped count) into bySource, gathers them into
 * accumulator and gives the report.
 */
class MultiArgCallback(private val store: EventStore, private val bySource: HashMap<Any?, Any?>,
                       private val accumulator: Accumulator, private val kind: Int) : StoreFunction {

    @Suppress("UNCHECKED_CAST")
    override fun transform(p0: Any?): Any? {
        val cursor = p0 as Cursor
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            // A reason number with no matching DropReason counts as REASON_UNKNOWN.
            val reason = DropReason.entries.firstOrNull { it.number == cursor.getInt(1) } ?: DropReason.REASON_UNKNOWN
            val drops = bySource.getOrPut(source) { ArrayList<Pair<DropReason, Long>>() } as ArrayList<Pair<DropReason, Long>>
            drops.add(reason to cursor.getLong(2))
        }
        // Entries already in bySource before this call are added to the accumulator too.
        for ((source, drops) in bySource) {
            accumulator.add(source to drops)
        }
        return MetricsReport(accumulator)
    }
}
