package functions

// A one-argument callback: the same function type callback.Callback1 names, as a real interface so
// Java code (LazySequence) can name it too.
interface Callback1 : (Any?) -> Any?
