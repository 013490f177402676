package app.io.streams

/** Told what a message reader does: messages ready, bytes read, the reader closed or failed. */
interface StreamReaderListener {
    fun onMessagesReady(source: InputStreamSource)

    fun onBytesRead(count: Int)

    fun onClosed(hasPartialMessage: Boolean)

    fun onReadFailed(cause: Throwable)
}
