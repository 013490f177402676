package app.filemodel

/** A picker fetch still running (FetchStatus.FETCHING). */
typealias Loading = app.filepicker.model.FetchStatus.FETCHING
