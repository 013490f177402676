package requests

/** Listeners waiting for a request's result, by request key; read and changed under lock. */
object PendingListeners {

    @JvmField
    val lock = Any()

    @JvmField
    val pending = HashMap<String, ArrayList<Any?>>()
}
