// Stands in for the code scanner's Barcode result (obfuscated name): a.a is the barcode's source,
// whose zzm() is the raw value. The code scanner stand-in never yields one.
package D4

class a_2(@JvmField val a: Barcode) {
    class Barcode(@JvmField val a: Source)

    class Source(private val rawValue: String?) {
        fun zzm(): String? = rawValue
    }
}
