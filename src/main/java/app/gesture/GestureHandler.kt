package app.gesture

/** The gesture listener that a transforming holder hands touches on to. */
typealias GestureHandler = GestureListener
