package app.streaming

import java.security.SecureRandom

object RandomBytes {
    private val random = SecureRandom()

    // size bytes from a secure random source.
    @JvmStatic
    fun generate(size: Int): ByteArray {
        val bytes = ByteArray(size)
        random.nextBytes(bytes)
        return bytes
    }
}
