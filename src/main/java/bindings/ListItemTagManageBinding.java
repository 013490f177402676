package bindings;

import android.view.View;

import app.ui.binding.TagCardBinding;

/** The binding the mapper makes for this layout: TagCardBinding, under the layout's own name. */
public final class ListItemTagManageBinding extends TagCardBinding {
    public ListItemTagManageBinding(View view) {
        super(view);
    }
}
