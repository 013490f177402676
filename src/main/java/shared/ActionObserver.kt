/*
 * Gives callbacks.FunctionObserver a second name in this package.
 */
package shared

typealias ActionObserver = callbacks.FunctionObserver
