/*
 * Regenerates the shown password, at the given text's length, once per new integer step of an int
 * animator. The step is saved on the activity, so frames that repeat it are skipped.
 */
package secret.list

import android.animation.ValueAnimator
import android.widget.TextView
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity

class PasswordAnimationUpdateListener(val activity: SecretDetailActivity, val textView: TextView, val text: String) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {

        if (activity.animationStep != animation.animatedValue as Int) {
            textView.text = activity.buildPassword(text.length)

            activity.animationStep = animation.animatedValue as Int
        }
    }
}
