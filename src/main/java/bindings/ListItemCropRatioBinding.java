package bindings;

import android.view.View;

import app.ui.binding.TitleBadgeBinding;

/** The binding the mapper makes for this layout: TitleBadgeBinding, under the layout's own name. */
public final class ListItemCropRatioBinding extends TitleBadgeBinding {
    public ListItemCropRatioBinding(View view) {
        super(view);
    }
}
