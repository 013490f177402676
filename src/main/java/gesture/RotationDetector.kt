package gesture

import android.view.MotionEvent
import android.view.View
import anim.Interpolation
import callback.Callback1
import app.dispatch2.MatrixRotationAction
import insets.InsetsAnimation
import insets.InsetsSnapshot

/**
 * The two constructors fill the fields differently: onTouchEvent needs the listener form (point
 * arrays in both fields), updateTranslation needs the view form (the view in currentPoints), and
 * the casts fail otherwise.
 */
class RotationDetector {
    // The listener instance to callback to with rotation changes
    var listener: Any? = null
    // The current state of pointer points, or the view that follows the insets
    val currentPoints: Any

    val previousPoints: Any
    // The IDs of the touch events from the first and second touch points
    var firstPointerId = 0
    var secondPointerId = 0

    constructor (listener: MatrixRotationAction) {
        this.listener = listener
        currentPoints = Array(2) { FloatArray(2) }
        previousPoints = Array(2) { FloatArray(2) }
    }
    /**
     * In this form listener stays null and previousPoints is an IntArray, so touch tracking must
     * not be used.
     */
    constructor (view: View) {
        previousPoints = IntArray(2)
        currentPoints = view
    }

    // Intercept the touch event
    @Suppress("UNCHECKED_CAST")
    fun onTouchEvent(event: MotionEvent) {
        // We only want to listen for two pointers
        if (event.pointerCount != 2) return

        val previousPoints = this.previousPoints as Array<FloatArray>
        when (event.actionMasked) {
            // When the second touch starts, store the points and event ids
            MotionEvent.ACTION_POINTER_DOWN -> {
                firstPointerId = event.getPointerId(0)
                secondPointerId = event.getPointerId(1)

                previousPoints[0][0] = event.getX(0)
                previousPoints[0][1] = event.getY(0)
                previousPoints[1][0] = event.getX(1)
                previousPoints[1][1] = event.getY(1)
            }

            // Fire a callback with the updated rotational angle if we care about the event
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // Only catch the event if both tracked pointers are still the first two
                if (firstPointerId == event.getPointerId(0) && secondPointerId == event.getPointerId(1)) {
                    val currentPoints = this.currentPoints as Array<FloatArray>
                    // Set the current points
                    currentPoints[0][0] = event.getX(0)
                    currentPoints[0][1] = event.getY(0)
                    currentPoints[1][0] = event.getX(1)
                    currentPoints[1][1] = event.getY(1)

                    val previousSlopeXY1 = previousPoints[0]
                    val previousSlopeXY2 = previousPoints[1]
                    // Confirm no divide by zero
                    var previousSlopeX = (previousSlopeXY2[0] - previousSlopeXY1[0]).toDouble()
                    if (previousSlopeX == 0.0) {
                        // A tiny run turns a vertical line into a huge slope (a rise of 100 gives
                        // 1e11), so atan still gives close to 90 degrees.
                        previousSlopeX = 0.000000001
                    }

                    val previousSlope = (previousSlopeXY2[1] - previousSlopeXY1[1]) / previousSlopeX

                    val currentSlopeXY1 = currentPoints[0]
                    val currentSlopeXY2 = currentPoints[1]
                    // Confirm no divide by zero
                    var currentSlopeX = (currentSlopeXY2[0] - currentSlopeXY1[0]).toDouble()
                    if (currentSlopeX == 0.0) {
                        currentSlopeX = 0.000000001
                    }
                    var rotationAmount: Float
                    val currentSlope = (currentSlopeXY2[1] - currentSlopeXY1[1]) / currentSlopeX

                    // Multiply slopes to see if the lines are perpendicular, if so report a right angle
                    if (previousSlope * currentSlope == -1.0) {
                        rotationAmount = 90F

                    } else {
                        // This is the angle between two lines, tan = |(m1 - m2) / (1 + m1*m2)|.
                        // For example, previous slope 0 and current slope 1 give atan(1) = 45,
                        // negated to -45 because the current slope is larger. Results stay within
                        // -90..90.
                        val direction = if (currentSlope > previousSlope) -1 else 1
                        rotationAmount = direction * Math.toDegrees(
                                Math.atan(Math.abs((previousSlope - currentSlope) / (1 + previousSlope * currentSlope)))).toFloat()
                    }
                    (listener as Callback1).invoke(rotationAmount)

                    // Reset the values
                    previousSlopeXY1[0] = currentSlopeXY1[0]
                    previousSlopeXY1[1] = currentSlopeXY1[1]
                    previousSlopeXY2[0] = currentSlopeXY2[0]
                    previousSlopeXY2[1] = currentSlopeXY2[1]
                }
            }
            else -> return
        }
    }

    // Move the view with the first animation whose type mask has bit 8 set
    fun updateTranslation(insets: InsetsSnapshot, list: List<InsetsAnimation?>) {
        // Only the first animation with a matching mask moves the view. In this form
        // secondPointerId holds the starting offset for the interpolation.
        for (animation in list) {
            if (animation!!.impl.typeMask() and 8 != 0) {
                (currentPoints as View).translationY = Interpolation.lerp(animation.impl.fraction(), secondPointerId, 0)
                break
            }
        }
    }

}
