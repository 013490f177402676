package progress

import android.graphics.Color

/** State of a spinning progress ring: trims, rotation, colours and the arrow. */
class ProgressRing {
    var startTrim = 0f
    var endTrim = 0f
    var rotation = 0f
    var startingStartTrim = 0f
    var startingEndTrim = 0f
    var startingRotation = 0f
    var colors: IntArray = intArrayOf(Color.BLACK)
    var showArrow = false
    private var index = 0

    val colorIndex: Int
        get() = index

    fun setColorIndex(colorIndex: Int) {
        index = colorIndex
    }
}
