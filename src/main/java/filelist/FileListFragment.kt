package filelist

// The file picker's file list fragment.
typealias FileListFragment = app.filepicker.DocumentInsertionAdapter
