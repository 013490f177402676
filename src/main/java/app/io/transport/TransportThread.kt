package app.io.transport

/** The transport's thread: post runs the given work on it. */
interface TransportThread {
    fun post(work: Runnable)
}
