/*
 * Gives callbacks.FunctionObserver a second name in this package.
 */
package app.activity.contract

typealias FunctionObserver = callbacks.FunctionObserver
