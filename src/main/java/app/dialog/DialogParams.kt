/*
 * Gives controller.DialogParams the name DialogParams in this package.
 */
package app.dialog

typealias DialogParams = controller.DialogParams
