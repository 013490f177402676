package app.ui.binding

/** A note card's preview row for a top-level list item (note_list_item). */
typealias NoteListItemBinding = CheckableRowBinding

/** A note card's preview row for a child list item (note_list_item_child). */
typealias NoteChildListItemBinding = CheckableRowBindingV2
