/*
 * Makes app.dispatch2.LambdaDispatcher usable in the events package as ActivityHandler.
 */
package events

typealias ActivityHandler = app.dispatch2.LambdaDispatcher
