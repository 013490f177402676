package crop

/** The viewer's drawing tool state (tool id, size and colour). */
typealias ViewerStateHolder = app.crop.DocumentInfo
