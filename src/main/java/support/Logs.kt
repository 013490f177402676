/*
 * Passes a tag and message to Android's debug log through Log.d.
 */
package support

import android.util.Log

object Logs {

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
