package app.layout.measure

/**
 * The input and output of measuring one widget: the behaviors and dimensions asked for, and the
 * measured size and baseline.
 */
class Measure {
    @JvmField var horizontalBehavior = 0
    @JvmField var verticalBehavior = 0
    @JvmField var horizontalDimension = 0
    @JvmField var verticalDimension = 0
    @JvmField var measuredWidth = 0
    @JvmField var measuredHeight = 0
    @JvmField var measuredBaseline = 0
    @JvmField var measuredHasBaseline = false
    @JvmField var needsSolverPass = false
    @JvmField var strategy = 0
}
