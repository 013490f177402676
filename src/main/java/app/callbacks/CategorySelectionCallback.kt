package app.callbacks

/** The image import sheet's category pick callback (kind 17): a category list's pick listener. */
typealias CategorySelectionCallback = app.util.UndoRedoStacks
