package app.gallery.ui

/** The selection payload under the name the gallery uses. */
typealias FileSelectedPayload = app.imagepicker.ItemSelectedPayload
