package picker

// The image picker's folder list fragment.
typealias FolderListFragment = app.imagepicker.FolderPresenter
