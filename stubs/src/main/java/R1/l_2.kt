// Stands in for androidx.security.crypto.EncryptedFile.Builder (obfuscated name; security-crypto is
// not served): a() gives the file (R1.d_2) under the key named by the alias.
package R1

import android.content.Context
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec

class l_2(private val file: File, private val context: Context, private val keyAlias: String, scheme: q1.c_2) {

    /** build */
    fun a(): d_2 = d_2(file, key(context.applicationContext, keyAlias))

    private companion object {
        @Synchronized
        fun key(context: Context, alias: String): SecretKeySpec {
            val prefs = context.getSharedPreferences("__file_keys__", Context.MODE_PRIVATE)
            val stored = prefs.getString(alias, null)
            val bytes = if (stored != null) {
                Base64.decode(stored, Base64.NO_WRAP)
            } else {
                ByteArray(32).also {
                    SecureRandom().nextBytes(it)
                    prefs.edit().putString(alias, Base64.encodeToString(it, Base64.NO_WRAP)).commit()
                }
            }
            return SecretKeySpec(bytes, "AES")
        }
    }
}
