/*
 * Copies the image into Captures under the app's external files directory, named from the Uri's
 * last path segment, and returns that relative path, or null on FileNotFoundException.
 */
package app.imagecache

import android.content.Context
import app.capture.ParcelableUri
import app.parcel.FileUtils
import app.util.CollectionUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

suspend fun saveCaptureCoroutine(image: ParcelableUri, context: Context): String? {
    val lastSegment = image.imageUri.pathSegments.last()
    val newSegment = CollectionUtils.pathWithPrefix("/Captures/", lastSegment)
    val dir = context.getExternalFilesDir(null)
    val path = FileUtils.joinPath(dir, newSegment)
    val targetFile = File(path)

    targetFile.parentFile?.mkdirs()
    // A null input stream copies nothing, yet the empty file stays and the path is still returned.
    if (!targetFile.exists()) {
        targetFile.createNewFile()
    }

    return try {
        context.contentResolver.openInputStream(image.imageUri)?.let { inputStream ->
            Q5.l_2.a(inputStream, FileOutputStream(targetFile))
        }
        newSegment
    } catch (e: FileNotFoundException) {
        null
    }
}
