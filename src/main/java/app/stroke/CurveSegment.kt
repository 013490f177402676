package app.stroke

/** One segment of a curve, covering [start, end). */
class CurveSegment(val start: Float, val end: Float, val isLast: Boolean) {
    fun startValue(): Float = start

    fun endValue(): Float = end
}
