package app.dialog

/** The dialogs built by the app's dialog builders: AppCompat's AlertDialog. */
typealias LoadingDialog = androidx.appcompat.app.AlertDialog
