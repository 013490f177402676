package app.stroke

/** Walks a list of curve segments by value. */
interface StrokeSampler {
    val startValue: Float

    fun getEndValue(): Float

    val isEmpty: Boolean

    fun needsResample(curValue: Float): Boolean

    fun updateSegment(value: Float): Boolean

    fun getCurrentSegment(): CurveSegment?
}
