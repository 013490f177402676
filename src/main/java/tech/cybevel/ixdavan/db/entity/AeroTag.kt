package tech.cybevel.ixdavan.db.entity

/** The tag entity under its entity-package name, as Entities.kt names the others. */
typealias AeroTag = app.model.AeroTag
