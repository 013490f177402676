package E

// The minified name of app.core.DispatchTask: kind 12 shows the tap-to-focus rectangles.
typealias O_2 = app.core.DispatchTask
