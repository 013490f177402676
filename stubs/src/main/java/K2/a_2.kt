// Stands in for a search query listener (obfuscated name): i the query text changed, n submitted.
package K2

interface a_2 {
    fun i(newText: String)

    fun n(query: String)
}
