/*
 * Describes one page layout: orientation, image margin, scale mode, page size and a
 * rows-by-columns image grid, with named constants for the scale and orientation values.
 */
package app.model.storage

data class Template (
        val title: String,
        var pageOrientation: String,
        var imageMargin: Float,
        var scaleType: Int,
        var pageSize: ItemSize,
        var rows: Int,
        var columns: Int
) {
    companion object {
        const val SCALE_CENTER_CROP = 1
        const val SCALE_CENTER_INSIDE = 2
        const val SCALE_STRETCH = 3

        const val ORIENTATION_PORTRAIT = "Portrait"
        const val ORIENTATION_LANDSCAPE = "Landscape"
    }
}
