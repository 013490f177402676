package alerts

/** The app's alert dialog builder under the name the document and share actions use. */
typealias AlertBuilder = app.dialog.AlertDialogBuilder
