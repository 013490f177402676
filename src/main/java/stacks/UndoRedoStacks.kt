package stacks

/** The folder picker's launcher with the source of its context: CallStatus's launcher form. */
typealias UndoRedoStacks = app.adapter2.CallStatus
