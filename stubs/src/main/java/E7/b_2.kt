// Stands in for SLF4J's LoggerFactory and Logger as iText calls them (obfuscated names):
// d = getLogger, f = warn (written to the Android log).
package E7

import android.util.Log

class b_2(private val tag: String) {
    fun f(message: String) {
        Log.w(tag, message)
    }

    companion object {
        @JvmStatic
        fun d(type: Class<*>): b_2 = b_2(type.simpleName)
    }
}
