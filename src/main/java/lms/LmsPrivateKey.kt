package lms

/** An LMS private key, encodable on its own. */
interface LmsPrivateKey {
    fun getEncoded(): ByteArray
}

/** An HSS private key: its level count and its top LMS key. */
interface HssPrivateKey {
    val levels: Int
    val lmsKey: LmsPrivateKey
}
