// Stands in for a small holder of outside libraries (obfuscated name, a merged class with a kind
// and a flag): `b` holds the value the code puts in it (a Paint).
package R1

class j_2(@JvmField val a: Int, @JvmField var c: Boolean) {
    @JvmField
    var b: Any? = null

    val paint: Any? get() = b
}
