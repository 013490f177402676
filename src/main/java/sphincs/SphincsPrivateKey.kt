package sphincs

/** A SPHINCS-256 private key: its tree digest's name and key data. */
interface SphincsPrivateKey {
    val treeDigest: String
    val keyData: ByteArray
}
