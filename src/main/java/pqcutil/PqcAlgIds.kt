/*
 * Maps digest names and qTESLA security categories to AlgorithmId values that wrap dotted
 * identifiers. The SPHINCS and XMSS tree lookups both go through the same digest table. Any name
 * or category outside the tables throws IllegalArgumentException.
 */
package pqcutil

import keyinfo.AlgorithmId

/** Algorithm identifiers for the digests and qTESLA parameter sets the key encodings name. */
object PqcAlgIds {
    /**
     * Keys must match exactly, including case and hyphens; for example "sha-256" or "SHA256" is
     * not found and throws.
     */
    private val digests = mapOf(
        "SHA-1" to "1.3.14.3.2.26", "SHA-224" to "2.16.840.1.101.3.4.2.4", "SHA-256" to "2.16.840.1.101.3.4.2.1",
        "SHA-384" to "2.16.840.1.101.3.4.2.2", "SHA-512" to "2.16.840.1.101.3.4.2.3", "SHA-512/256" to "2.16.840.1.101.3.4.2.6",
        "SHA3-256" to "2.16.840.1.101.3.4.2.8", "SHAKE128" to "2.16.840.1.101.3.4.2.11", "SHAKE256" to "2.16.840.1.101.3.4.2.12"
    )

    @JvmStatic
    fun lookupDigest(digest: String): AlgorithmId =
        AlgorithmId(digests[digest] ?: throw IllegalArgumentException("unrecognised digest: $digest"))

    @JvmStatic
    fun lookupSphincsTree(treeDigest: String): AlgorithmId = lookupDigest(treeDigest)

    @JvmStatic
    fun lookupXmssTree(treeDigest: String): AlgorithmId = lookupDigest(treeDigest)

    /** qTESLA p-I (security category 5) and p-III (6). */
    @JvmStatic
    fun lookupQtesla(securityCategory: Int): AlgorithmId = when (securityCategory) {
        5 -> AlgorithmId("1.3.6.1.4.1.22554.2.6.11")
        6 -> AlgorithmId("1.3.6.1.4.1.22554.2.6.12")
        else -> throw IllegalArgumentException("unknown security category: $securityCategory")
    }
}
