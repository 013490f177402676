package app.selection

/** The multi-select screens' action mode. */
typealias SelectionMode = androidx.appcompat.view.ActionMode
