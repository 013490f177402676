package home

/** The PIN check of the unlock dialog; written once as app.category.PinTextWatcher. */
typealias PinUnlockWatcher = app.category.PinTextWatcher
