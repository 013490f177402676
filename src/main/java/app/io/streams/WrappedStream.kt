/*
 * Adapts a ByteSink or a FileOutputStream to the OutputStream API, and every override switches on
 * mode. For the sink, single-byte and whole-array writes reach the three-argument write, which
 * calls writeBytes. The whole-array case gets there through the base class. For the file, each
 * call goes straight to the stream.
 */
package app.io.streams

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

// Mode 0 forwards writes to a ByteSink, mode 1 to a FileOutputStream
class WrappedStream private constructor(
    val mode: Int,
    val target: Any
) : OutputStream() {

    constructor(sink: ByteSink) : this(0, sink)
    constructor(b: FileOutputStream) : this(1, b)

    @Throws(IOException::class)
    override fun write(b: Int) {
        when (mode) {
            1 -> {
                (target as FileOutputStream).write(b)
            }
            else -> {
                // toByte keeps only the low eight bits, so write(0x141) sends the single byte
                // 0x41.
                write(byteArrayOf(b.toByte()), 0, 1)
            }
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        when (mode) {
            1 -> {
                (target as FileOutputStream).write(b)
            }
            else -> {
                super.write(b)
            }
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        // The sink takes the offset before the array, unlike the OutputStream argument order.
        when (mode) {
            1 -> {
                (target as FileOutputStream).write(b, off, len)
            }
            else -> {
                (target as ByteSink).writeBytes(off, b, len)
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            // Closing in mode 1 leaves the FileOutputStream open.
            1 -> {
            }
            else -> {
                // For the sink, close and flush fall through to the base OutputStream methods,
                // which do nothing.
                super.close()
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (mode) {
            1 -> {
                (target as FileOutputStream).flush()
            }
            else -> {
                super.flush()
            }
        }
    }

    private fun release() {
    }
}
