package adapters

/** The note list's child row holder, under the name the click dispatcher gives it. */
typealias ChildItemHolder = app.adapter.ChildItemHolder
