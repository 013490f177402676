package functions

// A one-argument callback: the same function type callback.Callback1 names.
typealias Callback1 = callback.Callback1
