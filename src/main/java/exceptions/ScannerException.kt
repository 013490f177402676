package exceptions

// A failure of the code scanner, with its error code (207: the module is not supported).
class ScannerException(message: String, @JvmField val errorCode: Int) : Exception(message)
