package bindings;

import android.view.View;

import app.ui.binding.DocumentCardBinding;

/** The binding the mapper makes for this layout: DocumentCardBinding, under the layout's own name. */
public final class ListItemBulkShareBinding extends DocumentCardBinding {
    public ListItemBulkShareBinding(View view) {
        super(view);
    }
}
