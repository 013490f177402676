/*
 * Room result: a document plus all AeroField rows whose docId equals its id.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Relation

data class DocumentWithFields(
    @Embedded var document: AeroDocument,

    @Relation(
        parentColumn = "id",
        entityColumn = "docId"
    )
    var fields: List<AeroField>? = null
)
