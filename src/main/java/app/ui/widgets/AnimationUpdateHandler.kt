/*
 * Applies each animation frame to one target chosen by kind. Kind 0 sets PinView text size and
 * alpha, kind 1 a controller view's alpha, and kind 2 a fade drawable's alpha and fraction. Any
 * other kind sets a DrawerLayout scrim color. Kinds 0 to 2 cast animatedValue to Float.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import animation.AnimMath
import app.ui.listeners.ViewController
import colors.ColorTools
import drawables.FadeTarget
import drawer.DrawerDefaults
import tech.cybevel.ixdavan.views.pinview.PinView

class AnimationUpdateHandler(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val source = target
        val animatorValue: Any = animation

        when (kind) {
            0 -> {
                val filters = PinView.FILTERS
                val view = source as PinView
                val factor = (animatorValue as ValueAnimator).animatedValue as Float
                val paint = view.textPaint
                // Size and alpha scale by the same factor. At 0.5 a 40px text size draws at 20px
                // with alpha 127.
                paint.textSize = view.textSize * factor
                paint.alpha = (255 * factor).toInt()
                view.postInvalidate()
            }

            1 -> {
                val menuController = source as ViewController
                val factor = (animatorValue as ValueAnimator).animatedValue as Float
                menuController.animatedView.alpha = factor
            }

            2 -> {
                val anim = source as FadeTarget
                val factor = (animatorValue as ValueAnimator).animatedValue as Float
                // The float alpha is truncated: a factor of 0.999 gives 254, and only 1.0 reaches
                // 255.
                anim.alphaTarget.alpha = (255f * factor).toInt()
                anim.fraction = factor
            }

            else -> {
                val drawer = source as DrawerLayout
                val valueAnim = animatorValue as ValueAnimator
                // The alpha comes from animatedFraction with DrawerDefaults.SCRIM_ALPHA and 0 as
                // end values. It is applied to a fixed base color.
                val scrimColor = ColorTools.withAlpha(
                    -1728053248,
                    AnimMath.lerp(valueAnim.animatedFraction, DrawerDefaults.SCRIM_ALPHA, 0)
                )
                drawer.setScrimColor(scrimColor)
            }
        }
    }
}
