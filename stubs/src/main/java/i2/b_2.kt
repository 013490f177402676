// Stands in for Lottie's Logger (obfuscated name; Lottie is not served): b logs a warning.
package i2

import android.util.Log

object b_2 {
    @JvmStatic
    fun b(msg: String) {
        Log.w("LOTTIE", msg)
    }
}
