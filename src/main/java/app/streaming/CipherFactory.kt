package app.streaming

import javax.crypto.Cipher

// Makes the JCE engines the streaming encryption uses.
enum class CipherFactory {
    CIPHER;

    fun create(transformation: String): Any = Cipher.getInstance(transformation)
}
