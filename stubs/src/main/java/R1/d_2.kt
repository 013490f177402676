// Stands in for androidx.security.crypto.EncryptedFile (obfuscated name; security-crypto is not
// served): a file encrypted with AES-256-GCM in 4 KB segments, each with its own nonce (file nonce
// prefix + segment number) and the last segment marked, so cut or altered files fail to read.
package R1

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Files written here do not follow EncryptedFile's Tink format. Tink derives a per-file key with
 * HKDF from a header salt, binds the file name as associated data and counts the 16-byte tag
 * within each 4096-byte segment. This class uses the stored key as is, writes only the 8-byte
 * prefix as header and encrypts full 4096-byte plaintext segments.
 */
class d_2(private val file: File, private val key: SecretKeySpec) {

    /** openFileInput */
    fun B(): InputStream {
        if (!file.exists()) throw IOException("file doesn't exist: ${file.name}")
        return Reader(DataInputStream(FileInputStream(file)))
    }

    /** openFileOutput */
    fun C(): OutputStream {
        if (file.exists()) throw IOException("output file already exists, please use a new file: ${file.name}")
        return Writer(FileOutputStream(file))
    }

    private fun cipher(mode: Int, prefix: ByteArray, segment: Int, last: Boolean): Cipher {
        val nonce = ByteBuffer.allocate(NONCE).put(prefix).putInt(segment).array()
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, key, GCMParameterSpec(128, nonce))
            // Tink puts the last-segment flag in the nonce's final byte; this stub passes it as
            // associated data instead.
            updateAAD(byteArrayOf(if (last) 1 else 0))
        }
    }

    private inner class Writer(private val out: OutputStream) : OutputStream() {
        private val prefix = ByteArray(PREFIX).also { SecureRandom().nextBytes(it); out.write(it) }
        private val buffer = ByteArray(SEGMENT)
        private var size = 0
        private var segment = 0
        private var closed = false

        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

        override fun write(b: ByteArray, off: Int, len: Int) {
            var offset = off
            var left = len
            while (left > 0) {
                if (size == SEGMENT) flushSegment(false)
                val n = minOf(left, SEGMENT - size)
                System.arraycopy(b, offset, buffer, size, n)
                size += n; offset += n; left -= n
            }
        }

        private fun flushSegment(last: Boolean) {
            out.write(cipher(Cipher.ENCRYPT_MODE, prefix, segment++, last).doFinal(buffer, 0, size))
            size = 0
        }

        override fun close() {
            if (closed) return
            closed = true
            flushSegment(true)
            out.close()
        }
    }

    private inner class Reader(private val input: DataInputStream) : InputStream() {
        private val prefix = ByteArray(PREFIX).also { input.readFully(it) }
        private var plain = ByteArray(0)
        private var pos = 0
        private var segment = 0
        private var done = false
        private var next: Int = input.read()

        private fun fill(): Boolean {
            while (pos == plain.size) {
                if (done) return false
                if (next < 0) throw IOException("truncated file")
                val chunk = ByteArray(SEGMENT + TAG)
                chunk[0] = next.toByte()
                var n = 1
                while (n < chunk.size) {
                    val r = input.read(chunk, n, chunk.size - n)
                    if (r < 0) break
                    n += r
                }
                next = if (n == chunk.size) input.read() else -1
                val last = next < 0
                plain = cipher(Cipher.DECRYPT_MODE, prefix, segment++, last).doFinal(chunk, 0, n)
                pos = 0
                done = last
            }
            return true
        }

        override fun read(): Int = if (fill()) plain[pos++].toInt() and 0xff else -1

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (len == 0) return 0
            if (!fill()) return -1
            val n = minOf(len, plain.size - pos)
            System.arraycopy(plain, pos, b, off, n)
            pos += n
            return n
        }

        override fun close() = input.close()
    }

    private companion object {
        const val PREFIX = 8
        const val NONCE = 12
        const val TAG = 16
        const val SEGMENT = 4096
    }
}
