/*
 * controller.DialogParams, the alert dialog parts set before creation, named here.
 */
package compat

typealias DialogParams = controller.DialogParams
