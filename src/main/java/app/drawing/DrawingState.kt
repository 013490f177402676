package app.drawing

import app.drawing.actions.DrawingAction
import drawing.AeroDrawingContext

/** The undo and redo history of a drawing, with the listeners told when it changes. */
class DrawingState(val context: AeroDrawingContext) {
    val stacks = Stacks()
    val listeners = ArrayList<Runnable>()

    fun notifyChanged() {
        for (listener in listeners) listener.run()
    }

    fun refresh() = notifyChanged()

    class Stacks {
        val undoStack = ArrayList<DrawingAction>()
        val redoStack = ArrayList<DrawingAction>()

        fun <T> push(stack: ArrayList<T>, entry: T) {
            stack.add(entry)
        }
    }
}
