package app.streaming

import java.nio.ByteBuffer
import javax.crypto.spec.GCMParameterSpec

// Parameters of the AES-GCM streaming encryption: the input key material, the HKDF algorithm and
// the derived key size. The header is one length byte, a salt as long as the key and a 7-byte
// nonce prefix.
class CipherParams(
    @JvmField val ikm: ByteArray,
    @JvmField val hkdfAlgorithm: String,
    @JvmField val keySizeInBytes: Int
) {
    fun headerLength(): Int = 1 + keySizeInBytes + 7

    companion object {
        // The 12-byte nonce of one segment: the prefix, the segment number as 4 big-endian bytes,
        // and 1 for the last segment, else 0.
        @JvmStatic
        fun nonceFor(prefix: ByteArray, segmentNr: Long, last: Boolean): GCMParameterSpec {
            val nonce = ByteBuffer.allocate(12)
            nonce.put(prefix)
            nonce.putInt(segmentNr.toInt())
            nonce.put(if (last) 1.toByte() else 0.toByte())
            return GCMParameterSpec(128, nonce.array())
        }
    }
}
