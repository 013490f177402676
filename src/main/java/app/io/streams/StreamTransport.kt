package app.io.streams

/** Runs a reader's callbacks on the transport thread. */
typealias StreamTransport = app.io.transport.TransportThread
