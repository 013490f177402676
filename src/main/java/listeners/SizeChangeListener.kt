/*
 * Gives app.wrapper.DispatchingWrapper the name SizeChangeListener within the listeners package.
 */
package listeners

typealias SizeChangeListener = app.wrapper.DispatchingWrapper
