/*
 * Serializable wrapper around a mutable list of ListItem entries, empty by default.
 */
package app.model

import java.io.Serializable

data class ListContent (var listItems: MutableList<ListItem> = mutableListOf()
) : Serializable {
}
