package bindings;

import android.view.View;

import app.ui.binding.TitleBinding;

/** The binding the mapper makes for this layout: TitleBinding, under the layout's own name. */
public final class ListItemMonthBinding extends TitleBinding {
    public ListItemMonthBinding(View view) {
        super(view);
    }
}
