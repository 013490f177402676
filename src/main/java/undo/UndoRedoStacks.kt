package undo

/** The category sheet's pick listener (kind 18): a category list's pick listener. */
typealias UndoRedoStacks = app.util.UndoRedoStacks
