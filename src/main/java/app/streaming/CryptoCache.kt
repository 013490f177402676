package app.streaming

import java.nio.ByteBuffer

// Encrypts a stream segment by segment: each segment, then the last one; the header goes first.
interface CryptoCache {
    fun encrypt(inp: ByteBuffer, finalInp: ByteBuffer, out: ByteBuffer)

    fun encryptLast(inp: ByteBuffer, out: ByteBuffer)

    fun getReadOnlyBuffer(): ByteBuffer
}
