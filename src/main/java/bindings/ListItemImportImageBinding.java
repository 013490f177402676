package bindings;

import android.view.View;

import app.ui.binding.ItemBinding;

/** The binding the mapper makes for this layout: ItemBinding, under the layout's own name. */
public final class ListItemImportImageBinding extends ItemBinding {
    public ListItemImportImageBinding(View view) {
        super(view);
    }
}
