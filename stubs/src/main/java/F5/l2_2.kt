// Stands in for an RPC shared resource (obfuscated name and members): a creates the instance, b
// closes it.
package F5

interface l2_2 {
    fun a(): Any?

    fun b(instance: Any?)
}
