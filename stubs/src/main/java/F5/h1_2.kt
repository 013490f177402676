// Stands in for an RPC client transport's listener (obfuscated name and members): a0 shut down, E
// terminated, N in use or not.
package F5

interface h1_2 {
    fun a0(status: D5.z0_2?)

    fun E()

    fun N(inUse: Boolean)
}
