package bindings;

import android.view.View;

import app.ui.binding.FaqItemBinding;

/** The binding the mapper makes for this layout: FaqItemBinding, under the layout's own name. */
public final class ListItemFaqBinding extends FaqItemBinding {
    public ListItemFaqBinding(View view) {
        super(view);
    }
}
