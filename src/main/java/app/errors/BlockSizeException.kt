package app.errors

import app.cipher.DataLengthException

/** Input that doesn't fill whole cipher blocks. */
class BlockSizeException(message: String) : DataLengthException(message)
