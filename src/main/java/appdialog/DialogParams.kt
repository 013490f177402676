/*
 * Makes controller.DialogParams usable under the appdialog package name.
 */
package appdialog

typealias DialogParams = controller.DialogParams
