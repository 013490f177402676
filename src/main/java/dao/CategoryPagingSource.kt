package dao

// The home screen's user categories a page at a time, each with its documents: NoteQuery's
// category kind.
typealias CategoryPagingSource = app.binding.addpage.NoteQuery
