package app.folder.tasks

/** The bulk share view model as the summary fragment names it. */
typealias FolderViewModel = folder.FolderViewModel
