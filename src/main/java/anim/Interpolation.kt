package anim

object Interpolation {
    /** The value fraction of the way from start to end. */
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Float = start + fraction * (end - start)
}
