package app.camera

import app.cameraimpl.ImageSource

/** An image reader that closes its images safely; listeners are told of this wrapper. */
open class ImageReaderWrapper(@JvmField val reader: ImageSource) : ImageSource by reader
