package app.model

/** A frequently asked question with its answer. */
typealias Frequently = app.model.storage.FaqItem
