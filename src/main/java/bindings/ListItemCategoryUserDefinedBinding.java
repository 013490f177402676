package bindings;

import android.view.View;

import app.ui.binding.CategoryCardBindingImpl;

/** The binding the mapper makes for this layout: CategoryCardBindingImpl, under the layout's own name. */
public final class ListItemCategoryUserDefinedBinding extends CategoryCardBindingImpl {
    public ListItemCategoryUserDefinedBinding(View view) {
        super(view);
    }
}
