/*
 * Room query result that extends a document-with-category with the document's tags and pages, both
 * found through its id column.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import java.io.Serializable

/**
 * Tags come through DocTagCrossRef rows whose docId equals that id; pages are Page rows with a
 * matching docId.
 */
data class DocumentWithCategoryAndTags(
    @Embedded
    var docWithCategory: DocWithCategory,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = DocTagCrossRef::class,
            parentColumn = "docId",
            entityColumn = "tagId"
        )
    )

    var tags: List<Tag>? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "docId"
    )
    var pages: List<Page>? = null
) : Serializable
