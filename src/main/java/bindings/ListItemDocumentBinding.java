package bindings;

import android.view.View;

import app.ui.binding.DocumentItemBinding;

/** The binding the mapper makes for this layout: DocumentItemBinding, under the layout's own name. */
public final class ListItemDocumentBinding extends DocumentItemBinding {
    public ListItemDocumentBinding(View view) {
        super(view);
    }
}
