package bindings;

import android.view.View;

import app.ui.binding.NoteCardBinding;

/** The binding the mapper makes for this layout: NoteCardBinding, under the layout's own name. */
public final class ListItemNoteListBinding extends NoteCardBinding {
    public ListItemNoteListBinding(View view) {
        super(view);
    }
}
