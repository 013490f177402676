/*
 * Holds one dotted object-identifier string as a compile-time constant.
 */
package pkcs

object PkcsOids {
    /** id-alg-hss-lms-hashsig */
    const val hssLmsHashSig = "1.2.840.113549.1.9.16.3.17"
}
