package vault

/** The secure vault's file-encryption key alias (created in the Android keystore on first use). */
object VaultKeys {

    @JvmStatic
    fun getEncryptionKey(): String? = Q5.l_2.G()
}
