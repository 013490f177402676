package app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path behind a media content URI, or null when the provider gives none. */
fun Context.getImageFile(uri: Uri): String? {
    if (uri.scheme == "file") return uri.path
    return try {
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }
    } catch (e: Exception) {
        null
    }
}
