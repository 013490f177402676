package bindings;

import android.view.View;

import app.ui.binding.SelectionRowBinding;

/** The binding the mapper makes for this layout: SelectionRowBinding, under the layout's own name. */
public final class ListItemSelectCategoryBinding extends SelectionRowBinding {
    public ListItemSelectCategoryBinding(View view) {
        super(view);
    }
}
