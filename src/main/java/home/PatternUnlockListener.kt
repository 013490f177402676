package home

/** The pattern check of the unlock dialog; written once as app.category.PatternLockListener. */
typealias PatternUnlockListener = app.category.PatternLockListener
