package app.camerautil

import app.cameraimpl.ImageSource

/** An image reader handed on to [reader]; listeners are told of this adapter, not the reader. */
abstract class ImageReaderAdapter(@JvmField val reader: ImageSource) : ImageSource by reader
