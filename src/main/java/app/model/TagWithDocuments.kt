/*
 * Pairs one Tag with a nullable, mutable list of documents, marked Serializable.
 */
package app.model

import java.io.Serializable

data class TagWithDocuments(
    var tag: Tag,
    var documents: MutableList<AeroDocument>? = null
): Serializable
