package app.sheet

/** The app's bottom sheets, written once as app.dialog.FileActionDialog. */
typealias FileActionDialog = app.dialog.FileActionDialog
