/*
 * Gives view types 0 and 1 a full row of the grid and every other item a single cell. With
 * spanCount 3, a type-0 item spans 3 while the other items sit three to a row.
 */
package app.autoscan.ui

import app.ui.ColorRenderer
import androidx.recyclerview.widget.GridLayoutManager
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity

class ScanSpanSizeLookup(
    private val activity: GalleryScanActivity, val manager: GridLayoutManager
) : ColorRenderer(3, false) {

    override fun getSpanSize(position: Int): Int = when (activity.mediaScanAdapter.getItemViewType(
        position
    )) {
        0 -> manager.spanCount
        1 -> manager.spanCount
        else -> 1
    }
}
