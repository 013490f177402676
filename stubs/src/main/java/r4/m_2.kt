// Stands in for Gson's ObjectConstructor (obfuscated name): A constructs an instance.
package r4

interface m_2 {
    fun A(): Any?
}
