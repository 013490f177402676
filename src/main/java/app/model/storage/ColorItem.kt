/*
 * Holds a named color with its integer code and a mutable selection flag.
 */
package app.model.storage

data class ColorItem(
    val colorName: String,
    val colorCode: Int,
    var selected: Boolean = false
)
