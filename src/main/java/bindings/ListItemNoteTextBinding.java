package bindings;

import android.view.View;

import app.ui.binding.NoteTextCardBinding;

/** The binding the mapper makes for this layout: NoteTextCardBinding, under the layout's own name. */
public final class ListItemNoteTextBinding extends NoteTextCardBinding {
    public ListItemNoteTextBinding(View view) {
        super(view);
    }
}
