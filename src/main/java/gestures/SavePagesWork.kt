/*
 * During a pinch, the scale factors are multiplied together. Only when the gesture ends is the
 * product compared with 1, changing the grid's span count by one step and keeping it between 2 and
 * 5 columns.
 */
package gestures

import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity

/** Pinch on the gallery scan grid: spreading shows fewer, larger columns; pinching shows more. */
class SavePagesWork(private val activity: GalleryScanActivity, private val list: RecyclerView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private var scale = 1f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // This is reset for each gesture, so every pinch is judged on its own.
        scale = 1f
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale *= detector.scaleFactor
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val manager = list.layoutManager as? GridLayoutManager ?: return
        // A product of 1.2 is above 1.1 and takes 4 columns down to 3, while 0.95 falls in the
        // dead zone and keeps 4.
        val count = when {
            scale > 1.1f -> manager.spanCount - 1
            scale < 0.9f -> manager.spanCount + 1
            else -> manager.spanCount
        }.coerceIn(MIN_COLUMNS, MAX_COLUMNS)
        if (count != manager.spanCount) {
            manager.spanCount = count
            list.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val MIN_COLUMNS = 2
        const val MAX_COLUMNS = 5
    }
}
