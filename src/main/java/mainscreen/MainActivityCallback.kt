package mainscreen

/** The home screen's callbacks, chosen by kind: app.category.MainActivityCallback. */
typealias MainActivityCallback = app.category.MainActivityCallback
