/*
 * Drives the scan rectangle's fade from a ValueAnimator: on each frame the animated Int becomes
 * the alpha of both overlay paints and sets the scale factor, then the overlay is redrawn. Both
 * mode values run the same steps.
 */
package app.scanner

import android.animation.ValueAnimator

import tech.cybevel.ixdavan.ui.scanner.RectOverlay

class OverlayAnimListener(val overlay: RectOverlay, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(overlay) {
            when (mode) {
                0 -> {
                    currentAlpha =
                        animator.animatedValue as Int
                    fillPaint.alpha = currentAlpha
                    strokePaint.alpha = currentAlpha
                    // This is integer division: alpha 50 gives 0, alpha 30 gives 4 and alpha 0
                    // gives 10.
                    scaleFactor = ((50 - currentAlpha) / 5)
                    invalidate()
                }

                else -> {
                    currentAlpha =
                        animator.animatedValue as Int
                    fillPaint.alpha = currentAlpha
                    strokePaint.alpha = currentAlpha
                    scaleFactor = ((50 - currentAlpha) / 5)
                    invalidate()
                }
            }
        }
    }
}
