package bindings;

import android.view.View;

import app.ui.binding.CategoryCardBinding2;

/** The binding the mapper makes for this layout: CategoryCardBinding2, under the layout's own name. */
public final class ListItemCategoryBuiltInBinding extends CategoryCardBinding2 {
    public ListItemCategoryBuiltInBinding(View view, int variant) {
        super(view, variant);
    }
}
