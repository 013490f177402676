package app.ui.binding

import app.model.storage.CropRatio

/** A crop ratio's badge title, e.g. "4:3". */
val CropRatio.title: String get() = "$width:$height"
