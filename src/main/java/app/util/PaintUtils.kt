package app.util

/** The markup screen's name for the app's helper object (its paint holders). */
typealias PaintUtils = utils.AeroUtils
