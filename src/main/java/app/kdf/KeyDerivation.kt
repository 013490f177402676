/*
 * Derives size bytes of key: an HMAC of ikm, keyed by the salt (or by zeros of MAC length when it
 * is absent or empty), gives a pseudorandom key, and chained blocks keyed by it fill the output.
 */
package app.kdf

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** HKDF (RFC 5869) with the given HMAC algorithm. */
object KeyDerivation {
    @JvmStatic
    fun derive(ikm: ByteArray, salt: ByteArray?, macAlgorithm: String, info: ByteArray, size: Int): ByteArray {
        val mac = Mac.getInstance(macAlgorithm)
        // The counter is a single byte from 1 to 255, so at most 255 blocks; HmacSHA256, with
        // 32-byte blocks, allows up to 8160 bytes.
        require(size <= 255 * mac.macLength) { "size too large" }
        mac.init(SecretKeySpec(if (salt == null || salt.isEmpty()) ByteArray(mac.macLength) else salt, macAlgorithm))
        val prk = mac.doFinal(ikm)
        mac.init(SecretKeySpec(prk, macAlgorithm))
        val out = ByteArray(size)
        var previous = ByteArray(0)
        var written = 0
        var counter = 1
        while (written < size) {
            mac.update(previous)
            mac.update(info)
            mac.update(counter.toByte())
            previous = mac.doFinal()
            // The last block is cut to the bytes still missing.
            val n = minOf(previous.size, size - written)
            System.arraycopy(previous, 0, out, written, n)
            written += n
            counter++
        }
        return out
    }
}
