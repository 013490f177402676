package app.imagecache

import android.content.Context
import app.capture.ParcelableUri
import tech.cybevel.imagepicker.model.Image

/**
 * Copies a picked image into Captures under the app's external files directory and gives its
 * relative path, or null when the source is not found (CopyImageToCacheJob's work).
 */
suspend fun copyImageToCache(image: Image, context: Context): String? =
    saveCaptureCoroutine(ParcelableUri(image.uri!!), context)
