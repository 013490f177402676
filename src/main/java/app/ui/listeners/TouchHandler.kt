/*
 * Shared touch listener chosen by type. Type 0 toggles a ViewController on each finger lift and
 * stamps the toggle time, and any other type forwards every event to a ScaleGestureDetector.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class TouchHandler(
    private val view: Any,
    private val type: Int
) : View.OnTouchListener {
    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        when (type) {
            0 -> {
                val controller: ViewController = view as ViewController
                if (event.action == MotionEvent.ACTION_UP) {
                    // lastToggleTime still holds the previous toggle here, since it is overwritten
                    // only below.
                    val timeSinceLastClick: Long =
                        System.currentTimeMillis() - controller.lastToggleTime
                    // Only a toggle within the last 300 ms keeps the flag set
                    if (!(timeSinceLastClick >= 0 && timeSinceLastClick <= 300)) {
                        controller.recentlyToggled = (false)
                    }
                    controller.toggle()
                    controller.recentlyToggled = (true)
                    controller.lastToggleTime = (System.currentTimeMillis())
                }
            }
            else -> {
                val detector = view as ScaleGestureDetector
                detector.onTouchEvent(event)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
