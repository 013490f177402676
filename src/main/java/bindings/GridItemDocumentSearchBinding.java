package bindings;

import android.view.View;

import app.ui.binding.DocumentCategoryBinding;

/** The binding the mapper makes for this layout: DocumentCategoryBinding, under the layout's own name. */
public final class GridItemDocumentSearchBinding extends DocumentCategoryBinding {
    public GridItemDocumentSearchBinding(View view) {
        super(view);
    }
}
