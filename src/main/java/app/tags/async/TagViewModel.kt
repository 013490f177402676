package app.tags.async

/** The manage-tags screen's view model. */
typealias TagViewModel = DocumentViewModel
