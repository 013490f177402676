package app.adapter2

/** The import dialog's category pick callback (kind 18): a category list's pick listener. */
typealias CategoryListener = app.util.UndoRedoStacks
