package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

import app.model.storage.Purchase2;

/** Base of a purchase history row binding: the purchase it shows. */
public abstract class BasePurchaseBinding extends e_2 {
    public Purchase2 summary;

    public BasePurchaseBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    public abstract void setSummary(Purchase2 summary);
}
