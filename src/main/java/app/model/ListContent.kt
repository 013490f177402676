package app.model

/**
 * Starts with an empty mutable list, so items can be appended immediately.
 */
data class ListContent (var listItems: MutableList<ListItem> = mutableListOf()
) {
}
