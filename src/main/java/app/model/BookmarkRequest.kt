package app.model

/** The document the home screen stores with its pages (DocumentViewModel.updateCategories). */
typealias BookmarkRequest = AeroDocument
