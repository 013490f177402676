package bindings;

import android.view.View;

import app.ui.binding.RelativeDateBinding;

/** The binding the mapper makes for this layout: RelativeDateBinding, under the layout's own name. */
public final class ListItemDayBinding extends RelativeDateBinding {
    public ListItemDayBinding(View view) {
        super(view);
    }
}
