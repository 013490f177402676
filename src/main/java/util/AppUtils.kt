package util

/** The share screens' name for the app's helper object. */
typealias AppUtils = utils.AeroUtils
