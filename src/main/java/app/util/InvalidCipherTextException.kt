package app.util

/** Cipher text that fails its check, e.g. corrupt padding; kind tells which check. */
class InvalidCipherTextException(message: String, val kind: Int) : Exception(message)
