/*
 * Describes one gallery image: its id, content Uri, display name, bucket, time added and MIME
 * type.
 */
package app.model.storage

import android.net.Uri

data class GalleryImage(
    var id: Long = 0L,
    var uri: Uri?,
    var name: String?,
    var bucketId: Long = 0L,
    var bucketName: String = "",
    var dateAdded: Long,
    var mimeType: String?
)
