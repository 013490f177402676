package app.util

/** The search screen's name for the app's helper object (its copy-to-category helpers). */
typealias FileUtils = utils.AeroUtils
