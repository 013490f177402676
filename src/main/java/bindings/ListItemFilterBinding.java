package bindings;

import android.view.View;

import app.ui.binding.FilterItemBinding;

/** The binding the mapper makes for this layout: FilterItemBinding, under the layout's own name. */
public final class ListItemFilterBinding extends FilterItemBinding {
    public ListItemFilterBinding(View view) {
        super(view);
    }
}
