package app.callbacks2

typealias ObserverAdapter = callbacks.ActivityObserver
