package bindings;

import android.view.View;

import app.ui.binding.CategoryCardBinding;

/** The binding the mapper makes for this layout: CategoryCardBinding, under the layout's own name. */
public final class GridItemCategoryUserDefinedBinding extends CategoryCardBinding {
    public GridItemCategoryUserDefinedBinding(View view) {
        super(view);
    }
}
