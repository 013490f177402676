package app.ui.binding

/** The new-category dialog's name for its binding (title input and colour list). */
typealias CategoryDialogBinding = SearchInputBinding
