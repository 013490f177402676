package tech.cybevel.ixdavan.db.entity

/** The Room entities under their entity-package names, each written once in app.model. */
typealias Document = app.model.AeroDocument
typealias ListItem = app.model.ListItem
typealias ScannedMedia = app.model.ScannedMedia
typealias Tag = app.model.AeroTag
