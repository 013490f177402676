package bindings;

import android.view.View;

import app.ui.binding.TagItemBinding;

/** The binding the mapper makes for this layout: TagItemBinding, under the layout's own name. */
public final class ListItemTagBinding extends TagItemBinding {
    public ListItemTagBinding(View view) {
        super(view);
    }
}
