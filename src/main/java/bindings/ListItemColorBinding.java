package bindings;

import android.view.View;

import app.ui.binding.ColorPickerItemBinding;

/** The binding the mapper makes for this layout: ColorPickerItemBinding, under the layout's own name. */
public final class ListItemColorBinding extends ColorPickerItemBinding {
    public ListItemColorBinding(View view) {
        super(view);
    }
}
