/*
 * Room join row linking one document id to one tag id.
 */
package app.model

import androidx.room.Entity

@Entity(primaryKeys = ["docId", "tagId"])
data class DocTagCrossRef(
    var docId: Int = 0,
    var tagId: Int = 0
)
