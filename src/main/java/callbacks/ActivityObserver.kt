/*
 * Another name for FunctionObserver, which passes each LiveData value to its function.
 */
package callbacks

typealias ActivityObserver = FunctionObserver
