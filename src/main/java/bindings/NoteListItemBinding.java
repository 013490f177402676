package bindings;

import android.view.View;

import app.ui.binding.CheckableRowBinding;

/** The binding the mapper makes for this layout: CheckableRowBinding, under the layout's own name. */
public final class NoteListItemBinding extends CheckableRowBinding {
    public NoteListItemBinding(View view) {
        super(view);
    }
}
