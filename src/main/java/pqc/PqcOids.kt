/*
 * Dotted object identifiers for post-quantum key algorithms, plus plain holders for their key
 * parameters and public key data; each tree or matrix digest is given as an AlgorithmId.
 */
package pqc

import keyinfo.AlgorithmId

object PqcOids {
    const val sphincs256 = "1.3.6.1.4.1.22554.2.1"
    const val xmss = "1.3.6.1.4.1.22554.2.2"
    const val xmssMt = "1.3.6.1.4.1.22554.2.3"
    const val newHope = "1.3.6.1.4.1.22554.3.1"
    const val mcEliece = "1.3.6.1.4.1.8301.3.1.3.4.1"
}

class SphincsKeyParams(val treeDigest: AlgorithmId)

class XmssKeyParams(val height: Int, val treeDigest: AlgorithmId)

class XmssMtKeyParams(val height: Int, val layers: Int, val treeDigest: AlgorithmId)

class XmssKeyData(val publicSeed: ByteArray, val root: ByteArray)

class XmssMtKeyData(val publicSeed: ByteArray, val root: ByteArray)

/**
 * matrix is typed Any, so readers must cast it themselves.
 */
class McElieceKeyData(val n: Int, val t: Int, val matrix: Any, val digest: AlgorithmId)
