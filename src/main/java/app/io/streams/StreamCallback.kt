package app.io.streams

/** The listener a reader's events are handed on to. */
typealias StreamCallback = StreamReaderListener
