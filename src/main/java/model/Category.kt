package model

/** The category entity under the name the list callbacks use. */
typealias Category = app.model.AeroCategory
