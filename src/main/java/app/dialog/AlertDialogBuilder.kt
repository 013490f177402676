package app.dialog

/** The app's alert dialog builder under the name the home and menu actions use. */
typealias AlertDialogBuilder = alert.AlertBuilder
