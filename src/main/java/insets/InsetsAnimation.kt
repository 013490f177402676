package insets

import androidx.core.view.WindowInsetsAnimationCompat

typealias InsetsSnapshot = androidx.core.view.WindowInsetsCompat

/** A running insets animation: its type mask and its interpolated fraction. */
class InsetsAnimation(private val animation: WindowInsetsAnimationCompat) {
    val impl: InsetsAnimation
        get() = this

    fun typeMask(): Int = animation.typeMask

    fun fraction(): Float = animation.interpolatedFraction
}
