package app.category

/** The palette's colour selection callback in the category edit dialog, written once as ColorSelectionCallback. */
typealias SelectedColorUpdater = ColorSelectionCallback
