package app.inject

/** Argument and state checks that fail with the given message. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: Any?): T {
        if (reference == null) {
            throw NullPointerException(message.toString())
        }
        return reference
    }

    @JvmStatic
    fun checkState(message: Any?, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message?.toString())
        }
    }
}
