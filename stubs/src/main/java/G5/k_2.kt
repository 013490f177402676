// Stands in for an RPC client stream over OkHttp (obfuscated name): j the method called (b its full
// name), q whether the payload went in the query string, n the stream's transport state.
package G5

class k_2(@JvmField val j: Method, @JvmField val n: j_2) {
    @JvmField
    var q = false

    class Method(@JvmField val b: String)
}
