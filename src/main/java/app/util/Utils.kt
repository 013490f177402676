package app.util

/** The app's helper object, as the binding classes name it. */
typealias Utils = utils.AeroUtils
