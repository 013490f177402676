package app.ui.dialog

/** The app's bottom sheets, written once as app.dialog.FileActionDialog. */
typealias SheetDialog = app.dialog.FileActionDialog
