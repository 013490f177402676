package app.adapter2

/** The category list's selection listener (kind 18), written once as Dispatcher. */
typealias CategoryListener = Dispatcher
