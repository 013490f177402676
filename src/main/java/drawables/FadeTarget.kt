package drawables

import android.graphics.drawable.Drawable

/** A fade's state: the drawable whose alpha it sets and how far the fade has run (0 to 1). */
class FadeTarget(@JvmField val alphaTarget: Drawable) {
    @JvmField
    var fraction: Float = 0f
}
