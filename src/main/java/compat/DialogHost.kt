package compat

/** The screens' base activity, written once as app.dialog.DialogHost. */
typealias DialogHost = app.dialog.DialogHost
