package app.model.storage

/** A print page size (title, width, height). */
typealias PageSize = ItemSize
