package bindings;

import android.view.View;

import app.ui.binding.CustomFieldBinding;

/** The binding the mapper makes for this layout: CustomFieldBinding, under the layout's own name. */
public final class ListItemCustomFieldBinding extends CustomFieldBinding {
    public ListItemCustomFieldBinding(View view) {
        super(view);
    }
}
