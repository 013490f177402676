package app.listeners

/** The cancel button of the rename and field dialogs: it only closes the dialog. */
typealias DialogCancelListener = app.cloud.DismissClickListener
