// Stands in for a merged helper class of outside libraries (obfuscated name): Gson's
// JsonParser.parseString, Kotlin's closeFinally, and isBlank.
package z7

import com.google.gson.JsonParser
import java.io.Closeable

object a_2 {

    /** JsonParser.parseString */
    @JvmStatic
    fun E(json: String): p4.o_2 = p4.o_2.wrap(JsonParser.parseString(json))

    /** closeFinally: closes, keeping a close failure as suppressed when a cause is given */
    @JvmStatic
    fun j(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /** isBlank */
    @JvmStatic
    fun F(text: CharSequence): Boolean = text.isBlank()
}
