package app.eventstore

/** One row of the event_metadata table: a name and its value for one event. */
data class MetadataEntry(val name: String, val value: String)
