/*
 * Gives app.dialog.LoadingDialog, AppCompat's AlertDialog, the same name in this package.
 */
package app.crop

typealias LoadingDialog = app.dialog.LoadingDialog
