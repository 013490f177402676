/*
 * On each scroll-state change, reports the snapped item once scrolling settles. When idle, it
 * takes the view that snapHelper.i finds and passes its V_2.L position to onProgress if that
 * differs from the last one, then calls onStart. Any other state calls onFinish.
 */
package app.imagecache

import androidx.recyclerview.widget.RecyclerView
import j1.F_2
import j1.V_2
import j1.a0_2

class ScrollPositionListener(
    private val snapHelper: F_2,
    private val listener: ImageLoadListener
) : a0_2() {

    /**
     * Starts at -1 so the first settled position gets reported.
     */
    private var lastPosition = -1

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun a(recyclerView: RecyclerView, newState: Int) {
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
            val layoutManager = recyclerView.layoutManager

            layoutManager?.let {
                val snappedView = snapHelper.i(it)

                snappedView?.let { child ->
                    val adapterPosition = V_2.L(child)

                    if (lastPosition != adapterPosition) {
                        listener.onProgress(adapterPosition)
                        lastPosition = adapterPosition
                    }
                }
            }
        }

        if (RecyclerView.SCROLL_STATE_IDLE != newState) {
            listener.onFinish()
        } else {
            listener.onStart()
        }
    }
}
