package app.rpc

/** Key-value attributes of a call or a transport; immutable once built. */
class RpcAttributes(private val data: Map<String, Any?>) {
    fun get(key: String): Any? = data[key]

    override fun toString(): String = data.toString()
}
