/*
 * Makes controller.DialogParams usable in the dialog package under the same name.
 */
package dialog

typealias DialogParams = controller.DialogParams
