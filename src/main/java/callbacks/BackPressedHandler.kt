package callbacks

/** The screens' back handling, written once as app.callbacks2.ActivityActionRunner. */
typealias BackPressedHandler = app.callbacks2.ActivityActionRunner
