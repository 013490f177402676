/*
 * Makes app.data.initializer.DispatchLambda usable in the handlers package as AdapterCallback.
 */
package handlers

typealias AdapterCallback = app.data.initializer.DispatchLambda
