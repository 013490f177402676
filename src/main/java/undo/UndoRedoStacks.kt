package undo

/** The category list's selection listener (kind 18), written once as app.adapter2.Dispatcher. */
typealias UndoRedoStacks = app.adapter2.Dispatcher
