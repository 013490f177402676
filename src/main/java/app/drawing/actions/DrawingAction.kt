package app.drawing.actions

import drawing.AeroDrawingContext

/** An undoable change: apply returns the action that reverses perform, perform makes the change. */
interface DrawingAction {
    fun apply(context: AeroDrawingContext): DrawingAction

    fun perform(context: AeroDrawingContext)
}
