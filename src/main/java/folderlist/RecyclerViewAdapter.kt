package folderlist

// The file picker's folder list adapter, under the name the click dispatcher gives it.
typealias RecyclerViewAdapter = app.gallery.ui.FolderAdapter
