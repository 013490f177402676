package tech.cybevel.ixdavan.db.entity

// A secret's custom field, under its entity-package name.
typealias CustomField = app.model.CustomField
