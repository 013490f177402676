// Stands in for ML Kit's MlKitException (obfuscated name): a message and an error code.
package x4

class a_2(message: String, code: Int) : com.google.mlkit.common.MlKitException(message, code)
