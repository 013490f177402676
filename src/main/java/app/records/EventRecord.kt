package app.records

import app.sources.EventSource

/** One recorded event and its source. */
class EventRecord {
    @JvmField
    var source: EventSource? = null
}
