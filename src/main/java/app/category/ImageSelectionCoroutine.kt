package app.category

/** The image sheet's list observer (submits the captured images, closes the sheet when none are left), written once as ImportListObserver. */
typealias ImageSelectionCoroutine = app.autoscan.ui.ImportListObserver
