package app.adapter

/** What lists the editor's pages: the row at a position. */
interface PageHolder {
    fun embeddedItem(position: Int): PageItem
}
