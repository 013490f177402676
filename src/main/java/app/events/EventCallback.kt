package app.events

/** Told each step of an event (named), and asked for its name and whether it is active. */
interface EventCallback {
    fun onStart(event: String)

    fun onProgress(event: String)

    fun onPause(event: String)

    fun onComplete(event: String)

    fun onError(namespace: String, thrown: Exception)

    fun getName(): String?

    fun isActive(): Boolean

    fun isAvailable(): Boolean
}
