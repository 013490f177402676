package app.imagecache

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The cache jobs of this package, called as suspend functions in the form the share and export
// code names them.

@Suppress("UNCHECKED_CAST")
suspend fun compressBitmapJob(context: Context, fileName: String, file: File): Any? = coroutineScope {
    (CompressBitmapJob(context, fileName, file, null) as suspend CoroutineScope.() -> Any?)(this)
}

@Suppress("UNCHECKED_CAST")
suspend fun decryptToFileJob(context: Context, file: File, outputFile: File): Any? = coroutineScope {
    (DecryptToFileJob(null, context, file, outputFile) as suspend CoroutineScope.() -> Any?)(this)
}
