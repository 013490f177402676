package app.imagecache

import android.content.Context
import android.net.Uri
import q1.c_2
import java.io.File

// Replaces outputFile with an encrypted copy of the content at uri; null if the content cannot be opened.
suspend fun copyUriToFileCoroutine(
    context: Context, uri: Uri, outputFile: File
): Unit? {
    return try {
        if (outputFile.exists()) {
            outputFile.delete()
        }

        val encryptedFile = R1.l_2(
            outputFile, context, Q5.l_2.G()!!, c_2.AES256_GCM_HKDF_4KB
        ).a()

        // A null stream or any exception makes the result null.
        // Both streams are closed: the encrypted file is written out only when its stream closes.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            encryptedFile.C().use { Q5.l_2.a(inputStream, it) }
            Unit
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
