/*
 * FunctionObserver again, via ActivityObserver: each emitted value goes to its function.
 */
package callbacks

typealias ObserverWrapper = ActivityObserver
