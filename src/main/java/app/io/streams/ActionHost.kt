package app.io.streams

/** What a deferred action delivers. */
interface Payload

/** Takes a delivered payload; last tells whether more follow. */
fun interface PayloadCallback {
    fun deliver(payload: Payload, last: Boolean)
}

/** Holds the callback a deferred action delivers its payload to. */
interface ActionHost {
    val callback: PayloadCallback
}
