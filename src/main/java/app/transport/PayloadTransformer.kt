package app.transport

// Turns an event's payload into what the transport sends.
interface PayloadTransformer {
    fun transform(p0: Any?): Any?
}
