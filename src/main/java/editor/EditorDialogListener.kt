package editor

// The editor's leave-without-saving confirm button.
typealias EditorDialogListener = dialogs.ActivityDialogListener
