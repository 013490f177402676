// Stands in for Kotlin's collection helpers (obfuscated name): s0 = firstOrNull.
package Q5

object k_2 {
    @JvmStatic
    fun s0(items: List<*>): Any? = items.firstOrNull()
}
