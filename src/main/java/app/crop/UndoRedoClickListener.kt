/*
 * Each click moves one action between the undo and redo stacks. It pops the top of the chosen
 * stack, gets a counterpart from the action's apply and pushes that onto the opposite stack, then
 * performs the popped action on the context and refreshes. Example: with undo [A, B] and redo [],
 * an undo leaves undo [A] and redo [result of B.apply].
 */
package app.crop

import android.view.View
import app.drawing.DrawingState
import app.drawing.actions.DrawingAction

/**
 * Click listener for the undo and redo buttons.
 *
 * action 0 = undo, else redo
 */
class UndoRedoClickListener(
    val drawingState: DrawingState,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val state = drawingState

        if (action == 0) {
            val stacks = state.stacks
            val undoStack = stacks.undoStack
            // An empty stack throws instead of doing nothing, so the button must only be enabled
            // when the stack has entries.
            if (undoStack.size == 0) {
                throw IllegalStateException("Can't undo. Call rasmState.canCallUndo() before calling this method.")
            }
            val lastIndex = undoStack.size - 1
            val action = undoStack.removeAt(lastIndex) as DrawingAction
            val context = state.context
            // apply runs on the context before perform changes it, so the pushed counterpart sees
            // the state before the action.
            val redoAction = action.apply(context)
            stacks.push(stacks.redoStack, redoAction)
            action.perform(context)
            // The refresh comes after the stacks and the context are both updated.
            state.refresh()
        } else {
            val stacks = state.stacks
            val redoStack = stacks.redoStack
            if (redoStack.size == 0) {
                throw IllegalStateException("Can't redo. Call rasmState.canCallRedo() before calling this method.")
            }
            val lastIndex = redoStack.size - 1
            val action = redoStack.removeAt(lastIndex) as DrawingAction
            val context = state.context
            // This mirrors the undo branch with the stacks swapped, so an undo followed by a redo
            // moves the action back onto the undo stack.
            val undoAction = action.apply(context)
            stacks.push(stacks.undoStack, undoAction)
            action.perform(context)
            state.refresh()
        }
    }
}
