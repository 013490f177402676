package app.camera

/** A camera request that was cancelled before it finished; the cause is the cancellation. */
class CancelledRequestException(message: String, cause: Throwable) : Exception(message, cause)
