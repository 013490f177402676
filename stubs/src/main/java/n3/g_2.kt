// Stands in for a page change listener (obfuscated name): m a page selected, r scrolling state
// changed.
package n3

interface g_2 {
    fun m(position: Int)

    fun r(position: Int)
}
