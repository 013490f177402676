// Stands in for an ASN.1 encodable (obfuscated name): f gives its primitive form.
package K6

interface g_2 {
    fun f(): u_2
}
