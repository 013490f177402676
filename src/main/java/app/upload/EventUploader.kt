package app.upload

/** Sends stored events: [eventStore] holds the events, [metricsStore] the drop counts. */
class EventUploader(@JvmField val eventStore: Any, @JvmField val metricsStore: Any)
