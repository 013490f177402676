/*
 * Plain mutable note record: a title, optional list or text content, type and sync codes, creation
 * and update times, a file path and a lock flag, all defaulted so a no-argument instance can be
 * built.
 */
package app.model

import java.io.Serializable

data class Note(
    var noteId: Int = 0,
    var title: String? = null,
    var listContent: ListContent? = null,
    var textContent: TextContent? = null,
    var type: Int = 0,
    var syncStatus: Int = 0,
    var created: Long = 0L,
    var updated: Long = 0L,
    var filePath: String? = null,
    var locked: Boolean = false
) : Serializable {
    /**
     * Prints every constructor field, under a label that differs from the class name.
     */
    override fun toString(): String {
        return "AeroNote(noteId=$noteId, title=$title, listContent=$listContent" +
                ", textContent=$textContent, type=$type" +
                ", syncStatus=$syncStatus" +
                ", created=$created" +
                ", updated=$updated" +
                ", filePath=$filePath" +
                ", locked=$locked)"
    }
}
