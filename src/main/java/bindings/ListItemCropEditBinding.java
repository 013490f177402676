package bindings;

import android.view.View;

import app.ui.binding.PageItemBinding;

/** The binding the mapper makes for this layout: PageItemBinding, under the layout's own name. */
public final class ListItemCropEditBinding extends PageItemBinding {
    public ListItemCropEditBinding(View view) {
        super(view);
    }
}
