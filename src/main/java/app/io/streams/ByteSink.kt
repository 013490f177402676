package app.io.streams

/** Takes len bytes of b from off. */
interface ByteSink {
    fun writeBytes(off: Int, b: ByteArray, len: Int)
}
