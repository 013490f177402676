package home

// The code scanner's result listeners as the navigation drawer names them: the same classes
// MainActivity's other tasks use.

/** Delivers a value to MainActivity's callback of the given kind (7: the scanned code's sheet). */
typealias ActivityFunction = app.category.MainActivityCallback

/** Toasts "Cancelled". */
typealias ScanCanceledListener = app.category.MainCancelListener

/** Toasts the error. */
typealias ScanFailureListener = app.category.MainFailureListener
