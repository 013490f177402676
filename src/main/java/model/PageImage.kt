package model

/** A captured page image row. */
typealias PageImage = app.model.CapturedImage
