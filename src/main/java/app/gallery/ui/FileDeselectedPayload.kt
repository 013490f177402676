package app.gallery.ui

/** The deselection payload under the name the gallery uses. */
typealias FileDeselectedPayload = app.imagepicker.ItemDeselectedPayload
