// Stands in for an OkHttp client stream's transport state (obfuscated name): q0 the lock its writes
// take; j starts the stream with its headers and path. No RPC transport runs here, so they are kept
// on the state, not sent.
package G5

class j_2 {
    @JvmField
    val q0 = Any()

    @JvmField
    var headers: D5.j0_2? = null

    @JvmField
    var path: String? = null

    companion object {
        @JvmStatic
        fun j(state: j_2, headers: D5.j0_2, path: String) {
            state.headers = headers
            state.path = path
        }
    }
}
