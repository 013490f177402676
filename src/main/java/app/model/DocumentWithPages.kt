/*
 * Room result: a document plus all Page rows whose docId equals its id.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Relation

data class DocumentWithPages(@Embedded var document: AeroDocument,

                             @Relation(parentColumn = "id", entityColumn = "docId")
                             var pages: List<Page>? = null)
