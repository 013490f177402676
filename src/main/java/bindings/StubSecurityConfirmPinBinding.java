package bindings;

import android.view.View;

import app.ui.binding.PinViewBinding;

/** The binding the mapper makes for this layout: PinViewBinding, under the layout's own name. */
public final class StubSecurityConfirmPinBinding extends PinViewBinding {
    public StubSecurityConfirmPinBinding(View view) {
        super(view);
    }
}
