// Stands in for paging's hint handler state (obfuscated name): a and b the prepend and append hint
// flows (Z0.L_2), d the lock they change under.
package P7

class f_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var d: Any? = null
}
