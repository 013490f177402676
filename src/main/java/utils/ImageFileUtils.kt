package utils

/** The page export's name for the app's helper object (its copy helpers). */
typealias ImageFileUtils = AeroUtils
