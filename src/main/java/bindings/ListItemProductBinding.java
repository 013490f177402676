package bindings;

import android.view.View;

import app.ui.binding.ProductButtonBinding;

/** The binding the mapper makes for this layout: ProductButtonBinding, under the layout's own name. */
public final class ListItemProductBinding extends ProductButtonBinding {
    public ListItemProductBinding(View view) {
        super(view);
    }
}
