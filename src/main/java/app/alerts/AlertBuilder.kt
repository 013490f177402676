package app.alerts

/** The app's alert dialog builder under the name the menu actions use. */
typealias AlertBuilder = app.dialog.AlertDialogBuilder
