package bindings;

import android.view.View;

import app.ui.binding.ContainerBinding;

/** The binding the mapper makes for this layout: ContainerBinding, under the layout's own name. */
public final class ListItemProgressBinding extends ContainerBinding {
    public ListItemProgressBinding(View view) {
        super(view);
    }
}
