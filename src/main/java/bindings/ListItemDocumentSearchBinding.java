package bindings;

import android.view.View;

import app.ui.binding.DocumentCardBinding4;

/** The binding the mapper makes for this layout: DocumentCardBinding4, under the layout's own name. */
public final class ListItemDocumentSearchBinding extends DocumentCardBinding4 {
    public ListItemDocumentSearchBinding(View view) {
        super(view);
    }
}
