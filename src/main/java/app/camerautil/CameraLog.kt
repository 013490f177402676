/*
 * Sends CameraX debug messages to Android's log under the given tag.
 */
package app.camerautil

import android.util.Log

/** CameraX's logger. */
object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
