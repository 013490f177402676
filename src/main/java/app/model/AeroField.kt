package app.model

import java.io.Serializable

/**
 * Field associated with a document.
 *
 * docId   – Id of the parent AeroDocument.
 * title   – Field label.
 * value   – Field value.
 */
data class AeroField(
    var fieldId: Int     = 0,
    var docId:   Int     = 0,
    var title:   String? = null,
    var value:   String? = null,
    var type:    String? = null
): Serializable
