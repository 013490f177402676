/*
 * Holds a titled width and height, and toString prints them under the AeroSize label.
 */
package app.model.storage

data class ItemSize(val title: String, val width: Int, val height: Int) {
    override fun toString(): String =
        "AeroSize(title=$title, width=$width, height=$height)"
}
