package history

/** The kind-switching listener (e.g. kind 26), written once as app.adapter2.Dispatcher. */
typealias UndoRedoStacks = app.adapter2.Dispatcher
