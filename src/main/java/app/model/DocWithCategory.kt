/*
 * Room query result pairing a document with the category whose id matches its categoryId, or null
 * if none.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

data class DocWithCategory(
    @Embedded
    var document: AeroDocument,

    @Relation(
        parentColumn = "categoryId",
        entityColumn = "id"
    )
    var category: AeroCategory? = null
) : Serializable
