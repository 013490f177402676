/*
 * Answers each read by moving the shared buffer's position, then copying what remains.
 */
package media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media read from a byte buffer held in memory. */
class FilterItem(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= this.buffer.limit()) return -1
        this.buffer.position(position.toInt())
        // For example, with limit 100, position 90 and size 32, ten bytes are copied and 10 is
        // returned.
        val count = minOf(size, this.buffer.remaining())
        this.buffer.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
