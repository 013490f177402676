package actions

import app.drawing.DrawingState
import tech.cybevel.ixdavan.ui.edit.DrawActivity

/** Kind 2: after the drawing history changes, enables undo and redo as their stacks allow and redraws. */
class StateChangeListener(val kind: Int, val owner: Any, val state: DrawingState) : Runnable {
    override fun run() {
        val activity = owner as DrawActivity
        activity.binding.undoButton.isEnabled = state.stacks.undoStack.size != 0
        activity.binding.redoButton.isEnabled = state.stacks.redoStack.size != 0
        activity.binding.drawingView.invalidate()
    }
}
