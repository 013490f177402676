// Stands in for Guava's BaseEncoding (obfuscated name): c is the base64 encoding, whose c encodes
// bytes.
package X3

import com.google.common.io.BaseEncoding

class e_2(private val encoding: BaseEncoding) {
    fun c(bytes: ByteArray): String = encoding.encode(bytes)

    companion object {
        @JvmField
        val c = e_2(BaseEncoding.base64())
    }
}
