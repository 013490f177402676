package app.imagecache

import android.content.Context
import android.net.Uri
import app.parcel.FileUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * Copies a scanned page (I4.d_2, or a plain Uri) into Captures under the app's external files
 * directory; run returns the relative path, or null when the source can't be opened.
 */
class SaveCaptureCoroutine(val source: Any, val context: Context) {
    fun run(): String? {
        val uri = (source as? I4.d_2)?.a ?: source as Uri
        // A capture saved in the same millisecond as the one before gets the next free name.
        var stamp = System.currentTimeMillis()
        while (File(FileUtils.joinPath(context.getExternalFilesDir(null), "/Captures/Ixdavan_$stamp.jpg")).exists()) stamp++
        val relativePath = "/Captures/Ixdavan_$stamp.jpg"
        val file = File(FileUtils.joinPath(context.getExternalFilesDir(null), relativePath))
        file.parentFile?.mkdirs()
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        } catch (e: FileNotFoundException) {
            return null
        }
        return relativePath
    }
}
