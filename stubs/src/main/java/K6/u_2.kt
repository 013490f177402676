// Stands in for an ASN.1 primitive (obfuscated name): n encodes it to an ASN.1 output stream, with or
// without its tag.
package K6

abstract class u_2 : g_2 {
    abstract fun n(out: Any, withTag: Boolean)

    override fun f(): u_2 = this
}
