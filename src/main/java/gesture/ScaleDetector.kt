/*
 * Turns multi-pointer touch events into scale ratios. Each event yields a span: the mean distance
 * of the pointers from their centroid on each axis, doubled, combined with hypot. Pointer down and
 * up events re-base the stored spans so adding or lifting a finger causes no jump. On every
 * ACTION_MOVE while a gesture is in progress, the listener gets currentSpan divided by
 * previousSpan.
 */
package gesture

import android.view.MotionEvent
import callback.Callback1
import app.dispatch2.LambdaDispatcher

class ScaleDetector(listener: LambdaDispatcher) {
    // The listener to callback to with scale amounts
    val listener: Callback1 = listener

    // The current, previous and base length between the touch points
    var currentSpan = 0.0F
    var previousSpan = 0.0F
    var baseSpan = 0.0F
    var inProgress = false

    // Intercept the touch event
    fun onTouchEvent(event: MotionEvent) {
        val action = event.actionMasked
        val touchesCount = event.pointerCount
        if (action == MotionEvent.ACTION_DOWN) {
            inProgress = false
            baseSpan = 0f
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            return
        }
        val configChange =
            action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN
        val pointerUp = action == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (pointerUp) event.actionIndex else -1

        // Determine focal point
        var sumX = 0f
        var sumY = 0f
        // On ACTION_POINTER_UP the lifting pointer is skipped and left out of the divisor; with
        // three pointers and one lifting, div is 2.
        var div = if (pointerUp) touchesCount - 1 else touchesCount
        var count = touchesCount
        for (i in 0 until count) {
            if (skipIndex == i) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
        }
        val devFocusX = sumX / div
        val devFocusY = sumY / div
        var devSumDeltaX = 0f
        var devSumDeltaY = 0f
        count = touchesCount
        for (i in 0 until  count) {
            if (skipIndex == i) continue
            devSumDeltaX += (Math.abs(event.getX(i) - devFocusX))
            devSumDeltaY += (Math.abs(event.getY(i) - devFocusY))
        }
        // Example: pointers at x 0 and 100 with equal y give a focus of 50, a delta sum of 100,
        // and a span of 100 / 2 * 2 = 100.
        val devSpanX = devSumDeltaX / div * 2
        val devSpanY = devSumDeltaY / div * 2
        val spanX = Math.hypot(devSpanX.toDouble(), devSpanY.toDouble()).toFloat()
        val wasInProgress = inProgress
        if (inProgress && (spanX < 0 || configChange)) {
            inProgress = false
            baseSpan = spanX
        }
        // Setting all three spans to the new value makes the next move report a ratio near 1
        // instead of a jump.
        if (configChange) {
            currentSpan = spanX
            previousSpan = currentSpan
            baseSpan = currentSpan
        }

        if (!inProgress) {
            if (spanX >= 0 &&
                (wasInProgress || Math.abs(spanX - baseSpan) > 0)) {
                currentSpan = spanX
                previousSpan = currentSpan
                inProgress = true
            }
        }

        // Act accordingly
        if (action == MotionEvent.ACTION_MOVE) {
            currentSpan = spanX
            if (inProgress) {
                // A single finger gives a span of 0, so previousSpan is 0 and the reported scale
                // is 1.
                val scale = if (previousSpan > 0) currentSpan / previousSpan else 1f
                listener.invoke(scale)
            }
            previousSpan = currentSpan
        }
    }
}
