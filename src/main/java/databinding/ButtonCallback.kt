package databinding

// The new-tag dialog's views.
typealias ButtonCallback = app.dialog.ButtonCallback
