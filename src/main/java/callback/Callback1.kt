package callback

// A one-argument callback, such as a gesture listener taking the scale or rotation amount.
typealias Callback1 = (Any?) -> Any?
