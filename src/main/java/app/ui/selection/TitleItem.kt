package app.ui.selection

/** An item shown as a titled badge: a crop ratio. */
typealias TitleItem = app.model.storage.CropRatio
