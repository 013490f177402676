package app.crypto

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the text of secrets and their custom fields before they leave the device (cloud backup)
 * and decrypts them on restore, on this or another device, so the key is the app's own, not a
 * device key. Output is the 12-byte IV followed by the AES-GCM cipher text; null text gives an
 * empty array, which decrypts back to null.
 */
object CryptoUtil {
    private const val IV_SIZE = 12
    private val key by lazy {
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("tech.cybevel.ixdavan".toByteArray()), "AES")
    }

    @JvmStatic
    fun encrypt(text: String?): ByteArray {
        if (text == null) return ByteArray(0)
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }

    @JvmStatic
    fun decrypt(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) return null
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }
}

fun String?.encryptToBytes(): ByteArray = CryptoUtil.encrypt(this)

fun ByteArray?.decryptToString(): String? = CryptoUtil.decrypt(this)
