package app.scanner

// The scanner preview's tap-to-focus listener.
typealias CameraTouchListener = TapToFocusListener
