package app.category

/** A page stored with a new document (DocumentViewModel.updateCategories). */
typealias DocumentRecord = app.model.Page
