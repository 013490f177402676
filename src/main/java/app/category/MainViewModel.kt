package app.category

/** The home screen's view model, as the category dialogs name it. */
typealias MainViewModel = home.MainViewModel
