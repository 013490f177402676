package app.cipher

/** Input or output that doesn't fit the cipher's buffers. */
open class DataLengthException(message: String) : RuntimeException(message)
