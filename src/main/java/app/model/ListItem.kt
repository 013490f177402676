/*
 * Serializable list entry that can nest child items and carries checked and child flags.
 */
package app.model

import java.io.Serializable

data class ListItem(
    var id: Long = 0,
    var childListItems: MutableList<ListItem> = ArrayList(),
    var text: TextContent = TextContent(),
    var isChecked: Boolean = false,
    var isChild: Boolean = false
) : Serializable {
    /**
     * Writes the string into this item's own new default TextContent, leaving the item unchecked.
     */
    constructor(id: Long, s: String): this() {
        this.id = id
        this.text.text = s
        this.isChecked = false
    }

}
