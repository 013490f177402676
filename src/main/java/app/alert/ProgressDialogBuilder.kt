package app.alert

/** Builds the progress dialog of BaseAdActivity: the app's alert dialog builder. */
typealias ProgressDialogBuilder = alerts.DialogHost
