package keyinfo

/** An algorithm identifier: the algorithm's OID and its parameters, if any. */
class AlgorithmId @JvmOverloads constructor(val algorithm: String, val parameters: Any? = null)

/** A private key info: the key's algorithm and its encoded private key. */
class PrivateKeyData(val privateKeyAlgorithm: AlgorithmId, val privateKey: Any)
