package app.layout.widgets

/**
 * A widget of a constraint layout: how each dimension is sized (behavior 3 means it matches its
 * constraints), its size and its baseline.
 */
open class Widget {
    @JvmField var dimensionBehaviors = IntArray(2)
    @JvmField var matchConstraintDefaults = IntArray(2)
    @JvmField var dimensionRatio = 0.0f
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var hasBaseline = false
    @JvmField var baselineDistance = 0

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setBaselineDistance(baseline: Int) {
        baselineDistance = baseline
    }
}
