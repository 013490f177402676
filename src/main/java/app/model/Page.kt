/*
 * Mutable record tying a page number and file path to a document id; all fields defaulted.
 */
package app.model

import java.io.Serializable

data class Page(
    var pageId: Int = 0,
    var docId: Int = 0,
    var pageNo: Int = 0,
    var filePath: String? = null
) : Serializable {
    override fun toString(): String = "AeroPage(pageId=$pageId, docId=$docId" +
            ", pageNo=$pageNo, filePath=$filePath)"
}
