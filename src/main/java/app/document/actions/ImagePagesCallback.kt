package app.document.actions

/** The document screen's name for ResultHandler when it shows the pages of an image document (kind 0). */
typealias ImagePagesCallback = ResultHandler
