package model

/** The share screen's name for a document row. */
typealias Document = app.model.AeroDocument
