/*
 * Reacts to animator events in one of two modes picked by the constructor. Mode 1 drives a
 * repeating progress ring: on each repeat it saves the ring's trim and rotation and moves to the
 * next color. Mode 0 writes a stored label into a TextView when the animation ends. The chosen
 * objects sit in untyped fields and are cast back in each callback, so each mode reads only the
 * fields its own constructor set.
 */
package secret.list

import android.animation.Animator
import android.widget.TextView
import progress.ProgressDrawable
import progress.ProgressRing

class AnimatorCallbacks : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            1 -> {
                val monitor = monitor as ProgressDrawable
                val circularBar = circularBar as ProgressRing
                // Settles the ring at the end of the cycle, then saves those values as the next
                // cycle's start. With 3 colors, index 2 wraps to 0; an empty color list makes the
                // modulo throw.
                monitor.applyTransformation(1.0f, circularBar, true)
                circularBar.startingStartTrim = circularBar.startTrim
                circularBar.startingEndTrim = circularBar.endTrim
                circularBar.startingRotation = circularBar.rotation
                circularBar.setColorIndex((circularBar.colorIndex + 1) % circularBar.colors.size)
                // A finishing pass restarts the animator at 1332 ms and hides the arrow instead of
                // counting a rotation.
                if (monitor.finishing) {
                    monitor.finishing = false
                    animation!!.cancel()
                    animation.duration = 1332L
                    animation.start()
                    if (circularBar.showArrow) {
                        circularBar.showArrow = false
                    }
                } else {
                    monitor.rotationCount += 1f
                }
            }
            //no-op
            0 -> {}
        }
    }

    private fun handleAnimationStart(animator: Animator?) {}

    private fun handleAnimationEnd(animator: Animator?) {}

    override fun onAnimationCancel(p0: Animator) {
        when (type) {
            //no-op
            1, 0 -> {}
        }
    }

    override fun onAnimationEnd(p0: Animator) {
        when (type) {
            0 -> {
                val textView = weakReference as TextView
                textView.text = (privateReference as String)
            }
            1 -> {

            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            1 -> { (monitor as ProgressDrawable).rotationCount = 0f }
            //no-op
            0 -> {}
        }
    }

    private var monitor: Any? = null
    private var circularBar: Any? = null
    private var weakReference: Any? = null
    private var privateReference: Any? = null
    private var type: Int = 0

    constructor(monitor: ProgressDrawable, circularBar: ProgressRing) {
        type = 1
        this.monitor = monitor
        this.circularBar = circularBar
    }

    constructor(textView: TextView, newLabel: String) {
        type = 0
        weakReference = textView
        privateReference = newLabel
    }
}
