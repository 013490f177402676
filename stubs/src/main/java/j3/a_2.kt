// Stands in for a provider interface (obfuscated name): b gives the provided value.
package j3

interface a_2 {
    fun b(): Any
}
