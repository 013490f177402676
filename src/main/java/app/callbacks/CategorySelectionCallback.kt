package app.callbacks

/** The category list's selection listener, written once as app.adapter2.Dispatcher. */
typealias CategorySelectionCallback = app.adapter2.Dispatcher
