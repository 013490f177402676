/*
 * FunctionObserver under this name: calls its function with each emitted value.
 */
package common

typealias ObserverAdapter = callbacks.FunctionObserver
