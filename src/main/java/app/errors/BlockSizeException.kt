package app.errors

/** Input that doesn't fill whole cipher blocks. */
class BlockSizeException(message: String) : org.bouncycastle.crypto.DataLengthException(message)
