/*
 * Lists every image in the primary external MediaStore collection, newest first, as GalleryImage
 * values. A fixed projection is queried, and each row becomes an object whose content URI is built
 * from the collection URI and the row id. The resulting list is what a scan can iterate, opening
 * each image through its URI.
 */
package app.pdf.export

import app.model.storage.GalleryImage
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker

internal class QueryImagesCoroutine(
    private val worker: MediaScanWorker
) : suspend (CoroutineScope) -> List<GalleryImage> {

    override suspend fun invoke(scope: CoroutineScope): List<GalleryImage> {
        // Build the projection
        val projection = arrayOf(
            android.provider.MediaStore.Images.Media._ID,
            android.provider.MediaStore.Images.Media.DISPLAY_NAME,
            android.provider.MediaStore.Images.Media.BUCKET_ID,
            android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            android.provider.MediaStore.Images.Media.DATE_ADDED,
            android.provider.MediaStore.Images.Media.MIME_TYPE
        )

        // On API 29 and later the query is limited to the "external_primary" volume, and older
        // versions use the deprecated combined external URI.
        val collection = if (android.os.Build.VERSION.SDK_INT >= 29) {
            android.provider.MediaStore.Images.Media.getContentUri("external_primary")
        } else {
            @Suppress("DEPRECATION")
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val images = java.util.ArrayList<app.model.storage.GalleryImage>()
        val cursor = worker.getApplicationContext().getContentResolver()
            ?.query(collection, projection, null, null,
                android.provider.MediaStore.Images.Media.DATE_ADDED + " DESC")
                ?: throw java.io.IOException()

        cursor.use { c ->
            val idCol     = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media._ID)
            val nameCol   = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)
            val bucketCol = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.BUCKET_ID)
            val bucketNameCol = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dateCol   = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATE_ADDED)
            val mimeCol   = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.MIME_TYPE)

            while (c.moveToNext()) {
                val id = c.getLong(idCol)
                images.add(
                    app.model.storage.GalleryImage(
                        id = id,
                        uri = android.content.ContentUris.withAppendedId(collection, id),
                        name = c.getString(nameCol),
                        bucketId = c.getLong(bucketCol),
                        bucketName = if (c.isNull(bucketNameCol)) "" else c.getString(bucketNameCol) ?: "",
                        dateAdded = c.getLong(dateCol),
                        mimeType = c.getString(mimeCol)
                    )
                )
            }
        }
        return images
    }
}
