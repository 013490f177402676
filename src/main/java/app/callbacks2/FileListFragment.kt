package app.callbacks2

// The file picker's file list fragment.
typealias FileListFragment = app.filepicker.DocumentInsertionAdapter
