package app.imagecache

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies an imported image into Captures under the app's external files directory and returns the
 * relative path, as the other capture copy jobs do.
 */
fun CaptureFileImportJob(context: Context, uri: Uri): String {
    val relativePath = "/Captures/IMG_${System.nanoTime()}.jpg"
    val file = File("${context.getExternalFilesDir(null)}$relativePath")
    file.parentFile?.mkdirs()
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return relativePath
}
