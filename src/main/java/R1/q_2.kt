package R1

// The minified name of app.adapter2.Dispatcher: the scanner's save callback (kind 22) and the
// rotated layout's property backup (kind 25) are that class.
typealias q_2 = app.adapter2.Dispatcher
