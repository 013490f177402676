package newhope

/** A NewHope private key and its secret data. */
interface NewHopePrivateKey {
    val secData: ByteArray
}
