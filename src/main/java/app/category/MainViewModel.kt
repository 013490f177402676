package app.category

/** The home screen's view model goes by this name in app.category; home.MainViewModel extends it. */
typealias MainViewModel = DocumentViewModel
