package bindings;

import android.view.View;

import app.ui.binding.PageThumbBinding;

/** The binding the mapper makes for this layout: PageThumbBinding, under the layout's own name. */
public final class ListItemPageBinding extends PageThumbBinding {
    public ListItemPageBinding(View view) {
        super(view);
    }
}
