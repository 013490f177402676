// Stands in for a view state listener (obfuscated name): a is told the new state.
package H3

interface i {
    fun a(state: Int)
}
