package common

typealias ObserverAdapter = callbacks.ActivityObserver
