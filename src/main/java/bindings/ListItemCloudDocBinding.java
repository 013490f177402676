package bindings;

import android.view.View;

import app.ui.binding.CloudDocItemBinding;

/** The binding the mapper makes for this layout: CloudDocItemBinding, under the layout's own name. */
public final class ListItemCloudDocBinding extends CloudDocItemBinding {
    public ListItemCloudDocBinding(View view) {
        super(view);
    }
}
