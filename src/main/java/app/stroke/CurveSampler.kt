/*
 * Resamples a stroke into evenly spaced points and tracks which curve segment a value falls in.
 * The spacing constructor sets up output, a FilteringStrokeListener that receives every sample.
 * The segment constructor sets up segments and the current segment instead. addEvent seeds
 * lastPoint, onEvent then emits interpolated points, and onLastEvent flushes the end of the
 * stroke.
 */
package app.stroke

import app.gesture.TouchEvent

internal class CurveSampler : StrokeSampler, StrokeListener {
    override fun onEvent(event: TouchEvent) {
        addSamples(event)
    }

    /**
     * After the final samples, output's pending event, or else its last event, is sent to its
     * listener as the stroke end.
     */
    override fun onLastEvent(event: TouchEvent) {
        addSamples(event)
        val output = this.output!!
        val pending = output.pendingEvent
        (output.listener as StrokeListener).onLastEvent((pending ?: output.lastEvent) as TouchEvent)
    }

    private val segments: List<CurveSegment>?
    private val output: FilteringStrokeListener?
    private var currentSegment: CurveSegment? = null
    private var previousSegment: CurveSegment? = null

    private var lastPoint = TouchEvent()
    private var resampledPoint = TouchEvent()

    private var pixelSpacing: Float

    internal constructor(pixelSpacing: Float, filter: SizeFilter) {
        this.pixelSpacing = pixelSpacing
        this.segments = null
        this.output = FilteringStrokeListener(filter)
    }

    internal constructor(initialSegments: List<CurveSegment>) {
        pixelSpacing = -1f
        segments = initialSegments
        output = null
        currentSegment = findSegment(0f)
    }

    override val startValue: Float
        get() = segments!![0].startValue()

    override fun getEndValue(): Float {
        val list = segments!!
        return list[list.size - 1].endValue()
    }

    override val isEmpty: Boolean
        get() = false

    /**
     * Returns true only when neither the current segment nor the value changed since the previous
     * call; otherwise it records both and returns false. Two identical calls in a row therefore
     * give false, then true.
     */
    override fun needsResample(curValue: Float): Boolean {
        if (previousSegment === currentSegment && pixelSpacing == curValue) {
            return true
        }

        previousSegment = currentSegment
        pixelSpacing = curValue

        return false
    }

    /**
     * A value inside [start, end) of the current segment returns false only for the last segment;
     * a value outside switches segments and returns true.
     */
    override fun updateSegment(value: Float): Boolean {
        if (value >= currentSegment!!.startValue() && value < currentSegment!!.endValue()) {
            return !currentSegment!!.isLast
        }

        currentSegment = findSegment(value)

        return true
    }

    override fun getCurrentSegment(): CurveSegment? {
        return currentSegment
    }

    /**
     * Example with segments [0,1), [1,2), [2,3): 2.5 picks the last, 1.5 picks index 1, and 0.5 or
     * any negative falls back to index 0. A middle segment that is the current one is skipped.
     */
    private fun findSegment(value: Float): CurveSegment {
        val list = segments!!
        val last = list[list.size - 1]

        if (value >= last.startValue()) {
            return last
        }

        for (index in list.size - 2 downTo 1) {
            val segment: CurveSegment = list[index]
            if ((currentSegment !== segment) && (value >= segment.startValue()) && (value < segment.endValue())) {
                return segment
            }
        }

        return list[0]
    }

    private fun addSamples(event: TouchEvent) {
        val deltaX = event.x - lastPoint.x
        val deltaY = event.y - lastPoint.y
        val deltaPressure = event.pressure - lastPoint.pressure

        val distance: Float = event.distanceTo(lastPoint)
        val pixelSpacing = this.pixelSpacing
        // A move shorter than the spacing emits nothing and leaves lastPoint unchanged, so small
        // moves add up until they reach the spacing.
        if (distance < pixelSpacing) {
            return
        }

        // Example: lastPoint x 0, event x 10, spacing 3 gives step 0.3, so samples go out at x 0,
        // 3 and 6. The loop stops at counter 0.9, and lastPoint moves to x 9, carrying the
        // remainder into the next event.
        val step = pixelSpacing / distance
        var counter = 0f
        while (counter <= 1 - step) {
            resampledPoint.x = lastPoint.x + deltaX * counter
            resampledPoint.y = lastPoint.y + deltaY * counter
            resampledPoint.pressure = lastPoint.pressure + deltaPressure * counter
            // The same resampledPoint object is changed and passed on for every sample.
            output!!.onEvent(resampledPoint)
            counter += step
        }

        lastPoint.x += deltaX * counter
        lastPoint.y += deltaY * counter
        lastPoint.pressure += deltaPressure * counter
    }

    override fun addEvent(event: TouchEvent) {
        // This sets the start point that the following onEvent calls measure distance from.
        lastPoint.copyFrom(event)
        output!!.addEvent(event)
    }
}
