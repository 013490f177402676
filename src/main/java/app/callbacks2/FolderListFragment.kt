package app.callbacks2

// The file picker's folder list fragment.
typealias FolderListFragment = app.filepicker.FileFolderPresenter
