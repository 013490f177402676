package mceliece

/** A McEliece private key: code length n, error count t, its matrix and its digest's name. */
interface McElieceKey {
    val n: Int
    val t: Int
    val matrix: Any
    val digest: String
}
