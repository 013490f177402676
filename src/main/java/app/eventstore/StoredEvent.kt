package app.eventstore

import app.transport.DeliveryContext

/** An event as kept in the events table: its row id, where it goes, and the event itself. */
data class StoredEvent(val id: Long, val transportContext: DeliveryContext, val event: Event) {

    /** The event's payload and its metadata (name to value). */
    data class Event(val transportName: String, val payload: ByteArray?, val metadata: Map<String, String>) {
        fun toBuilder(): Builder = Builder(transportName, payload, LinkedHashMap(metadata))
    }

    class Builder(private val transportName: String, private val payload: ByteArray?, private val metadata: MutableMap<String, String>) {
        fun addMetadata(name: String, value: String): Builder {
            metadata[name] = value
            return this
        }

        fun build(): Event = Event(transportName, payload, metadata)
    }
}
