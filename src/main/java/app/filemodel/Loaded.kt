package app.filemodel

/** A picker fetch that has finished (FetchStatus.FETCHED). */
typealias Loaded = app.filepicker.model.FetchStatus.FETCHED
