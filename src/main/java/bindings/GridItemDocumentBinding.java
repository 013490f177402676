package bindings;

import android.view.View;

import app.ui.binding.DocumentCardBinding3;

/** The binding the mapper makes for this layout: DocumentCardBinding3, under the layout's own name. */
public final class GridItemDocumentBinding extends DocumentCardBinding3 {
    public GridItemDocumentBinding(View view) {
        super(view);
    }
}
