package bindings;

import android.view.View;

import app.ui.binding.DocumentCardBinding2;

/** The binding the mapper makes for this layout: DocumentCardBinding2, under the layout's own name. */
public final class GridItemBulkShareBinding extends DocumentCardBinding2 {
    public GridItemBulkShareBinding(View view) {
        super(view);
    }
}
