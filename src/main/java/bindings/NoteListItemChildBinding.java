package bindings;

import android.view.View;

import app.ui.binding.CheckableRowBindingV2;

/** The binding the mapper makes for this layout: CheckableRowBindingV2, under the layout's own name. */
public final class NoteListItemChildBinding extends CheckableRowBindingV2 {
    public NoteListItemChildBinding(View view) {
        super(view);
    }
}
