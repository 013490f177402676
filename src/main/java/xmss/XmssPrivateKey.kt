package xmss

/** A tree's height and, for a multi-tree, its layer count. */
class XmssParameters @JvmOverloads constructor(val height: Int, val layers: Int = 1)

/** An XMSS private key. */
interface XmssPrivateKey {
    val publicSeed: ByteArray
    val root: ByteArray
    val parameters: XmssParameters
    val treeDigest: String
    fun getEncoded(): ByteArray
}

/** An XMSS^MT private key. */
interface XmssMtPrivateKey {
    val publicSeed: ByteArray
    val root: ByteArray
    val parameters: XmssParameters
    val treeDigest: String
    fun toByteArray(): ByteArray
}
