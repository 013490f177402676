package app.core

/** Observes a camera state live data. */
fun interface StateObserver : androidx.lifecycle.Observer<Any?>
