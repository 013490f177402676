package animation

import kotlin.math.roundToInt

/** Interpolation helpers for animations. */
object AnimMath {
    /** The int fraction of the way from start to end, rounded: lerp(0.5f, 0, 10) is 5. */
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Int = start + (fraction * (end - start)).roundToInt()
}
