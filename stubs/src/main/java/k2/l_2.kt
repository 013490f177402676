// Stands in for a billing response listener (obfuscated name): b() gets the result and the items.
package k2

interface l_2 {
    fun b(result: h_2, items: ArrayList<Any?>)
}
