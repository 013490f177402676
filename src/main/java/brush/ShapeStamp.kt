package brush

/** A brush stamp drawn as a shape: 0 a circle, others a flat oval (as app.stamp.ShapeStamp draws them). */
class ShapeStamp(val shape: Int) {
    companion object {
        @JvmField
        val DEFAULT = ShapeStamp(0)
    }
}
