package bindings;

import android.view.View;

import app.ui.binding.AeroFieldBinding;

/** The binding the mapper makes for this layout: AeroFieldBinding, under the layout's own name. */
public final class ListItemFieldBinding extends AeroFieldBinding {
    public ListItemFieldBinding(View view) {
        super(view);
    }
}
