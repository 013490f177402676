/*
 * A second name for FunctionObserver, by way of ActivityObserver.
 */
package callbacks

typealias LiveDataObserver = ActivityObserver
