/*
 * Keeps a markup brush's settings as plain mutable fields; colorValue and brush are other names
 * for color and stamp, and isEraser reads eraser.
 */
package brush

/** A markup brush: its stamp, size, spacing, jitter, angle, colour and whether it erases. */
class Brush {
    var stamp: Any? = null
    /**
     * Size and spacing start at 0.1, and the setters store any value unchecked.
     */
    private var sizeValue = 0.1f
    private var spacingValue = 0.1f
    private var jitterValue = 0f
    val size: Float get() = sizeValue
    val spacing: Float get() = spacingValue
    val jitter: Float get() = jitterValue
    var angle = 0
    var color = 0
    var colorValue: Int
        get() = color
        set(value) { color = value }
    var eraser = false
    var rotationRandomness = 0f

    fun setSize(size: Float) { sizeValue = size }

    fun setSpacing(spacing: Float) { spacingValue = spacing }

    fun setJitter(jitter: Float) { jitterValue = jitter }

    val isEraser: Boolean get() = eraser

    val brush: Any? get() = stamp
}
