package app.models

// The document row the folder and tag screens hand to their menus.
typealias Document = app.model.AeroDocument
