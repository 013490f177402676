package bindings;

import android.view.View;

import app.ui.binding.SharedFileItemBinding;

/** The binding the mapper makes for this layout: SharedFileItemBinding, under the layout's own name. */
public final class ListItemSelectiveShareBinding extends SharedFileItemBinding {
    public ListItemSelectiveShareBinding(View view) {
        super(view);
    }
}
