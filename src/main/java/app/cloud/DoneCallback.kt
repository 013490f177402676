package app.cloud

/** Told when a confirmed action on the selected cloud documents has been started. */
interface DoneCallback {
    fun onDone()
}
