package bindings;

import android.view.View;

import app.ui.binding.PurchaseItemBinding;

/** The binding the mapper makes for this layout: PurchaseItemBinding, under the layout's own name. */
public final class ListItemUserPurchaseBinding extends PurchaseItemBinding {
    public ListItemUserPurchaseBinding(View view) {
        super(view);
    }
}
