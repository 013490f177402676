package tasks

import tech.cybevel.ixdavan.ui.edit.DrawActivity

/**
 * A task posted to run later on a screen, kind saying which: 27 redraws DrawActivity's drawing view
 * once the background image it was just given can be laid out.
 */
class ChildItemHolder(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 27) {
            (target as DrawActivity).binding.drawingView.invalidate()
        }
    }
}
