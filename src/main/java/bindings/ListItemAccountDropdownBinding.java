package bindings;

import android.view.View;

import app.ui.binding.LinkPreviewBinding;

/** The binding the mapper makes for this layout: LinkPreviewBinding, under the layout's own name. */
public final class ListItemAccountDropdownBinding extends LinkPreviewBinding {
    public ListItemAccountDropdownBinding(View view) {
        super(view);
    }
}
