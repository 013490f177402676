package qtesla

/** A qTESLA private key: its security category and secret. */
interface QteslaPrivateKey {
    val securityCategory: Int
    val secret: ByteArray
}
