// Stands in for androidx.security.crypto.MasterKeys (obfuscated name): `a` is AES256_GCM_SPEC and
// a(spec) gives the key's alias (the key itself is made by R1.l_2 when a file is first opened).
package q1

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

object d_2 {
    @JvmField
    val a: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
        "_androidx_security_master_key_",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    /** getOrCreate */
    @JvmStatic
    fun a(spec: KeyGenParameterSpec): String = spec.keystoreAlias
}
