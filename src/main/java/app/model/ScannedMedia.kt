/*
 * Mutable record of one media item linked to a task by taskId; six fields lack defaults and must
 * be supplied.
 */
package app.model

data class ScannedMedia (

    var id: Int = 0,
    var taskId: String,
    var uri: String?,
    var name: String?,
    var bucketId: Long = 0,
    var bucketName: String = "",
    var time: Long = 0,
    var validated: Boolean,
    var dateAdded: Long,
    var mimeType: String?

)
