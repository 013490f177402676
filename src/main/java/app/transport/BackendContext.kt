package app.transport

import app.priority.EventPriority

/** Where and how events are sent: the backend's name, its extras (may be null) and the priority. */
class BackendContext(
    @JvmField val backendName: String?,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: EventPriority?
)
